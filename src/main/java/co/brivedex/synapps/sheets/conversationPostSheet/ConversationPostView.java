/*
 * Callbacks through which ConversationPostPresenter drives the sheet's progress indicator, error
 * display and username list.
 */
package co.brivedex.synapps.sheets.conversationPostSheet;

import co.brivedex.synapps.models.UsernameModel;

import java.util.List;

public interface ConversationPostView {
    void hideProgress();

    void showError(String message);

    void showProgress();

    void showUsernames(List<UsernameModel> models);
}
