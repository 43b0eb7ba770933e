package co.brivedex.synapps.dialogs.confirmLogOutDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.DialogFactory;

import java.util.Objects;

/**
 * Confirmation step ahead of DialogFactory.createLogOutDialog. It takes no arguments, so nothing
 * is read from a bundle.
 */
public class ConfirmLogOutDialog extends DialogFragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.dialog_confirm_logout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        j(false);
        // Uses the same style as the other confirm dialogs.
        h(DialogFragment.STYLE_NO_FRAME, R.style.confirmDeleteDialogStyle);
    }

    public void logout() {
        L0();
        DialogFragment confirmLogOutDialog = DialogFactory.createLogOutDialog();
        // Runs after L0(). A null z() makes requireNonNull throw NullPointerException before a()
        // is called.
        confirmLogOutDialog.a(Objects.requireNonNull(z()).O(), confirmLogOutDialog.Z());
    }

    public void cancel() {
        L0();
    }

    @Override
    public void o0() {
        super.o0();
    }

    @Override
    public void q0() {
        super.q0();
        // Relies on onCreateView having set unbinder. A second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
