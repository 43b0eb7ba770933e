/*
 * Callbacks the presenter drives: showProgress before a load, then hideProgress followed by
 * showPost, showMessage or showError.
 */
package co.brivedex.synapps.fragments.singlePostFragment;

import co.brivedex.synapps.models.PostModel;

public interface SinglePostView {

    void hideProgress();

    void showPost(PostModel post);

    void showMessage(String message);

    void showProgress();

    void showError(String msg);
}
