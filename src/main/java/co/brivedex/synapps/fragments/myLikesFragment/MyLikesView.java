/*
 * Callbacks that MyLikesPresenter uses to toggle loading, show errors and messages, and deliver
 * the loaded profile.
 */
package co.brivedex.synapps.fragments.myLikesFragment;

import co.brivedex.synapps.models.profile.UserProfile;

public interface MyLikesView {

    void showLoading();

    void hideLoading();

    void showError(String error);

    void showMessage(String message);

    void showLikes(UserProfile model);

}
