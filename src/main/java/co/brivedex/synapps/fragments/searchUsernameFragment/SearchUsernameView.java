/*
 * Callbacks the presenter uses to drive a search screen: progress visibility, result list and
 * error message.
 */
package co.brivedex.synapps.fragments.searchUsernameFragment;

import co.brivedex.synapps.models.UsernameModel;

import java.util.List;

public interface SearchUsernameView {

    void showProgress();

    void hideProgress();

    void showUsernames(List<UsernameModel> usernameModelList);

    void showError(String message);
}
