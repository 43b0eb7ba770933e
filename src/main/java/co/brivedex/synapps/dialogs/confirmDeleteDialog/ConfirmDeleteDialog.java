package co.brivedex.synapps.dialogs.confirmDeleteDialog;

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
 * Confirmation step ahead of DialogFactory.createDeletePostDialog. The post id travels in the
 * "postId" bundle entry.
 */
public class ConfirmDeleteDialog extends DialogFragment {
    private int postId;
    private Unbinder unbinder;

    public static ConfirmDeleteDialog newInstance(int postId) {
        ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog();
        Bundle bundle = new Bundle();
        // This key must match the one read in c(). A mismatch leaves getInt returning 0 instead of
        // the id.
        bundle.putInt("postId", postId);
        confirmDeleteDialog.m(bundle);
        return confirmDeleteDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.dialog_confirm_delete, container, false);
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
        // If the bundle has no "postId" entry, getInt returns 0 rather than throwing.
        postId = E().getInt("postId");
    }

    public void delete() {
        L0();
        // Runs after L0(). If z() returns null here, requireNonNull throws NullPointerException
        // and dialog.a is never reached.
        DialogFragment dialog = DialogFactory.createDeletePostDialog(postId);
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
        // unbinder is set only in onCreateView. Calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
