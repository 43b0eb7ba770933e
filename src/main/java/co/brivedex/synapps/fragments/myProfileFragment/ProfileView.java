/*
 * Callbacks ProfilePresenter uses to drive loading state, error and server messages, and the
 * loaded profile.
 */
package co.brivedex.synapps.fragments.myProfileFragment;

import co.brivedex.synapps.models.EditProfileModel;

public interface ProfileView {

    void showLoading();

    void hideLoading();

    void showError(String message);

    void showProfile(EditProfileModel editProfileModel);

    void showMessage(String message);

}
