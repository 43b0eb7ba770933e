/*
 * Callbacks that SuggestionsPresenter uses to drive the fragment: progress on and off, the loaded
 * users, and server or network messages.
 */
package co.brivedex.synapps.fragments.suggestionsFragment;

import co.brivedex.synapps.models.UserSummary;

import java.util.List;

public interface SuggestionsView {

    void showSuggestions(List<UserSummary> followers);

    void showMessage(String error);

    void showError(String error);

    void hideProgress();

    void showProgress();


}
