/*
 * Screen callbacks the comments presenter calls on the main thread, with separate loading and
 * error hooks for fetching the list and for submitting one comment.
 */
package co.brivedex.synapps.fragments.commentsFragment;

import co.brivedex.synapps.models.CommentModel;

import java.util.List;

public interface CommentsView {
    void showLoading();

    void hideLoading();

    void showComments(List<CommentModel> comments);

    void addComment(CommentModel comment);

    void showError(String error);

    void showMessage(String message);

    void showSubmitLoading();

    void hideSubmitLoading();

    void showSubmitError(String error);

    void showSubmitSuccess(String message);
}
