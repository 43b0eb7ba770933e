/*
 * Callbacks the followers presenter uses to show the loaded list, toggle the progress indicator
 * and report errors or server messages.
 */
package co.brivedex.synapps.fragments.showFollowersFragment;

import co.brivedex.synapps.models.UserSummary;

import java.util.List;

public interface ShowFollowersView {
    void showFollowers(List<UserSummary> items);

    void showProgress();

    void hideProgress();

    void showError(String message);

    void showMessage(String message);
}
