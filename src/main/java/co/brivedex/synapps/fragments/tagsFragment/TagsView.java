/*
 * Callbacks that TagsPresenter uses to toggle progress, deliver a page of posts and show a server
 * message.
 */
package co.brivedex.synapps.fragments.tagsFragment;

import co.brivedex.synapps.models.PostModel;

import java.util.List;

public interface TagsView {

    void hideProgress();

    void showProgress();

    void showPosts(List<PostModel> posts);

    void showMessage(String error);
}
