package co.brivedex.synapps.dialogs.confirmPromoteProfileDialog;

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
 * Shares dialog_confirm_promote with ConfirmPromotePostDialog but needs no post id.
 */
public class ConfirmPromoteProfileDialog extends DialogFragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // The layout must contain R.id.delete and R.id.noDelete, or binding throws.
        view = inflater.inflate(R.layout.dialog_confirm_promote, container, false);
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

    public void delete() {
        L0();
        // Runs after L0(). requireNonNull turns a null z() into a NullPointerException before a()
        // is reached.
        DialogFragment dialog = DialogFactory.createPromoteProfileDialog();
        dialog.a(Objects.requireNonNull(z()).O(), dialog.Z());
    }

    public void noDelete() {
        L0();
    }

    @Override
    public void o0() {
        super.o0();
    }

    @Override
    public void q0() {
        super.q0();
        // Throws IllegalStateException if the bindings were already cleared.
        unbinder.unbind();
    }
}
