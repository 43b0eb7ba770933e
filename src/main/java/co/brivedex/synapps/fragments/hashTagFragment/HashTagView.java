/*
 * Callbacks the hashtag presenter uses to drive a screen; HashTagActivity and HashTagFragment
 * implement it.
 */
package co.brivedex.synapps.fragments.hashTagFragment;

import co.brivedex.synapps.models.PostModel;

import java.util.List;

public interface HashTagView {
    void hideProgress();

    void showMessage(String message);

    void showPosts(List<PostModel> postModelList);

    void showProgress();
}
