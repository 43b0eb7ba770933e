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
 * Confirmation step ahead of DialogFactory.deletePost. The post id travels in the
 * "postId" bundle entry.
 */
public class ConfirmDeleteDialog extends DialogFragment {
    private int postId;
    private Unbinder unbinder;

    public static ConfirmDeleteDialog newInstance(int postId) {
        ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreate(). A mismatch leaves getInt returning 0
        // instead of the id.
        bundle.putInt("postId", postId);
        confirmDeleteDialog.setArguments(bundle);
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.confirmDeleteDialogStyle);
        // If the bundle has no "postId" entry, getInt returns 0 rather than throwing.
        postId = getArguments().getInt("postId");
    }

    public void delete() {
        dismiss();
        // Runs after dismiss(). If getActivity() returns null here, requireNonNull throws
        // NullPointerException and dialog.show is never reached.
        DialogFragment dialog = DialogFactory.deletePost(postId);
        dialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), dialog.getTag());
    }

    public void noDelete() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView. Calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
