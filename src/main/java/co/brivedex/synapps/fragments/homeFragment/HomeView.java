/*
 * Callbacks the home presenter drives: loading on and off, an error, and each page of posts.
 */
package co.brivedex.synapps.fragments.homeFragment;

import co.brivedex.synapps.models.PostModel;

import java.util.List;

public interface HomeView {
    void showLoading();

    void hideLoading();

    void showError(String error);

    void showPosts(List<PostModel> posts);
}
