/*
 * Callbacks the presenter uses to drive the edit screen's loading state, tag count, messages and
 * completion.
 */
package co.brivedex.synapps.fragments.editPostFragment;

import co.brivedex.synapps.models.PostModel;

public interface EditPostView {

    void refreshTags();
    void onPostEdited(PostModel post);

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void showError(String message);
}
