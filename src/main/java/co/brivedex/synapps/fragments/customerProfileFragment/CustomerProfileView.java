/*
 * Callbacks the presenter makes on the main thread to switch the profile screen between loading,
 * the profile states and error or info messages.
 */
package co.brivedex.synapps.fragments.customerProfileFragment;

import co.brivedex.synapps.models.ProfileResponse;

public interface CustomerProfileView {

    void showLoading();

    void hideLoading();

    void showToast(String message);

    void showPublicProfile(ProfileResponse.UserProfile profile);

    void showFollowedProfile(ProfileResponse.UserProfile profile);

    void showUnfollowedProfile(ProfileResponse.UserProfile profile);

    void showBlockedProfile(ProfileResponse.UserProfile profile);

    void showFollowingProfile(ProfileResponse.UserProfile profile);

    void showRequestedProfile(ProfileResponse.UserProfile profile);

    /**
     * Separate from showLoading; the presenter uses it only around follow and unfollow requests.
     */
    void showHandleLoading();

    void hideHandleLoading();

    void showResponseError(String message);

    void showRequestError(String message);

    void showMessage( String message);

}
