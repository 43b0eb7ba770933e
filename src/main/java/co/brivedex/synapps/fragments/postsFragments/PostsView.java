/*
 * Callbacks that PostsPresenter uses to drive a posts screen's progress indicator, messages and
 * post list.
 */
package co.brivedex.synapps.fragments.postsFragments;

import co.brivedex.synapps.models.PostModel;

import java.util.List;

public interface PostsView {
    void hideProgress();

    void showMessage(String message);

    void showPosts(List<PostModel> result);

    void showProgress();
}
