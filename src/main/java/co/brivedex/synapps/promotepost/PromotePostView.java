/*
 * Callbacks PromotePostPresenter uses to report how a promote request ended.
 */
package co.brivedex.synapps.promotepost;

public interface PromotePostView {
    void showSuccess(String message);

    void onPromoted(int postId);

    void showError(String message);
}
