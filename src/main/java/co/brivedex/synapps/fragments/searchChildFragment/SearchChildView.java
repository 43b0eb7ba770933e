/*
 * Callbacks that SearchChildPresenter uses to show progress, messages, errors and the loaded feed
 * data.
 */
package co.brivedex.synapps.fragments.searchChildFragment;

import co.brivedex.synapps.models.feed.FeedData;

public interface SearchChildView {
    void hideProgress();

    void showMessage(String message);

    void showUsers(FeedData result);

    void showProgress();


    void showError(String message);
}
