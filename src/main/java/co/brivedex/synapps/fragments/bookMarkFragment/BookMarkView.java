/*
 * Screen callbacks the bookmark presenter uses to deliver page results, messages and progress
 * changes.
 */
package co.brivedex.synapps.fragments.bookMarkFragment;

import co.brivedex.synapps.models.PostModel;

import java.util.List;

public interface BookMarkView {

    void showMessage(String mess);

    void showPosts(List<PostModel> posts);
    void showProgress();
    void hideProgress();

}
