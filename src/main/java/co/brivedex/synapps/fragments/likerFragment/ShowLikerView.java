/*
 * Callbacks the presenter drives: progress on and off around a request, then a liker list, a
 * server message, or an error.
 */
package co.brivedex.synapps.fragments.likerFragment;

import co.brivedex.synapps.models.UserSummary;

import java.util.List;

public interface ShowLikerView {

    void hideProgress();

    void showMessage(String message);

    void showLikers(List<UserSummary> userSummaries);

    void showError(String message);
    void showProgress();

}
