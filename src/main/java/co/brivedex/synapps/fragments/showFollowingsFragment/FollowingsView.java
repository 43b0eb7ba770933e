/*
 * Callbacks the followings presenter uses to show the loaded list, toggle the progress indicator
 * and report errors or server messages.
 */
package co.brivedex.synapps.fragments.showFollowingsFragment;

import co.brivedex.synapps.models.UserSummary;

import java.util.List;

public interface FollowingsView {
    void showFollowings(List<UserSummary> items);

    void showProgress();

    void hideProgress();

    void showError(String message);

    void showMessage(String message);
}
