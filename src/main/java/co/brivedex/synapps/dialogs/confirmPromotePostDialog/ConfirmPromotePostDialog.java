package co.brivedex.synapps.dialogs.confirmPromotePostDialog;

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
 * Reads "postId" but has no newInstance, so the entry must come from the caller. Without it,
 * postId is 0.
 */
public class ConfirmPromotePostDialog extends DialogFragment {
    private Unbinder unbinder;
    private int postId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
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
        // A missing entry gives 0 from getInt.
        postId = E().getInt("postId");
    }

    public void delete() {
        L0();
        // Here delete() leads to the promote-post dialog. A null z() makes requireNonNull throw
        // before a() runs.
        DialogFragment dialog = DialogFactory.createPromotePostDialog(postId);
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
        // unbind() throws IllegalStateException if it has already run.
        unbinder.unbind();
    }
}
