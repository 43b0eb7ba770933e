package co.brivedex.synapps.dialogs.confirmSwitchGeneralAccountDialog;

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
 * Confirmation step ahead of DialogFactory.createSwitchGeneralAccountDialog.
 */
public class ConfirmSwitchGeneralAccountDialog extends DialogFragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.dialog_confirm_general_account, container, false);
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
        h(DialogFragment.STYLE_NO_FRAME, R.style.confirmDeleteDialogStyle);
    }

    /**
     * Package-private rather than public. The binding class in this package can still call it.
     */
    void yes() {
        L0();
        DialogFragment dialog = DialogFactory.createSwitchGeneralAccountDialog();
        // Runs after L0(). A null z() makes requireNonNull throw NullPointerException, and a() is
        // skipped.
        dialog.a(Objects.requireNonNull(z()).O(), dialog.Z());
    }

    void noo() {
        L0();
    }

    @Override
    public void o0() {
        super.o0();
    }

    @Override
    public void q0() {
        super.q0();
        // unbinder comes from onCreateView. A second unbind throws IllegalStateException.
        unbinder.unbind();
    }

}
