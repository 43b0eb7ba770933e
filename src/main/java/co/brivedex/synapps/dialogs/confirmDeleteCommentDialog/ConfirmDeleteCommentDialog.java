/*
 * Asks the user to confirm deleting a comment. On delete, it replaces itself with the dialog that
 * DialogFactory.deleteComment builds for the same postId and commentId. onCreate reads both ids
 * from the arguments and turns off cancelling, so only the two bound buttons close it. The
 * ButterKnife binding made in onCreateView is released in onDestroyView.
 */
package co.brivedex.synapps.dialogs.confirmDeleteCommentDialog;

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
 * Confirmation step ahead of DialogFactory.deleteComment. The ids travel in the "postId" and
 * "commentId" bundle entries.
 */
public class ConfirmDeleteCommentDialog extends DialogFragment {
    private int postId;
    private int commentId;
    /**
     * Set in onCreateView and consumed once in onDestroyView, because a second unbind throws.
     */
    private Unbinder unbinder;

    public static ConfirmDeleteCommentDialog newInstance(int postId, int commentId) {
        ConfirmDeleteCommentDialog confirmDeleteCommentDialog = new ConfirmDeleteCommentDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("postId", postId);
        bundle.putInt("commentId", commentId);
        confirmDeleteCommentDialog.setArguments(bundle);
        return confirmDeleteCommentDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_delete_comment, container, false);
        // Wires the delete and noDelete clicks. The layout must contain both views or this call
        // throws.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.confirmDeleteDialogStyle);
        // Both reads need the bundle from newInstance; without it getArguments is null and this
        // throws.
        postId = getArguments().getInt("postId");
        commentId = getArguments().getInt("commentId");
    }

    public void delete() {
        // Removal is only scheduled, so getActivity below still returns the host activity.
        dismiss();
        DialogFragment dialog = DialogFactory.deleteComment(postId, commentId);
        // Uses the activity's fragment manager, so the delete dialog is not tied to this fragment,
        // which is being dismissed.
        dialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), dialog.getTag());
    }

    public void noDelete() {
        // Cancel path: dismisses with no request and no event.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
