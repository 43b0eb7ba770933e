/*
 * Callbacks the blocked-users presenter uses to show results, messages, errors and progress state.
 */
package co.brivedex.synapps.fragments.blockedUsersFragment;

import co.brivedex.synapps.models.user.UserInfo;

import java.util.List;

public interface BlockedUsersView {

    void showUsers(List<UserInfo> users);

    void showMessage(String message);

    void showProgress();

    void hideProgress();

    void showError(String error);
}
