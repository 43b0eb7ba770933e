/*
 * Callbacks a create-post screen implements for progress state, toasts, errors and the finished
 * post.
 */
package co.brivedex.synapps.activities.createPost;

import co.brivedex.synapps.models.PostModel;

public interface CreatePostView {

    void showMessage(String text);

    void hideProgress();

    void showProgress();

    void onPostCreated(PostModel post);

    void showError(String error);

}
