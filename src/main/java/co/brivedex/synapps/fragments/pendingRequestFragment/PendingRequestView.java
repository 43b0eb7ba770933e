/*
 * Callbacks the presenter uses to drive the fragment, all delivered on the main thread.
 */
package co.brivedex.synapps.fragments.pendingRequestFragment;

import co.brivedex.synapps.models.UserSummary;

import java.util.List;

public interface PendingRequestView {

    void hideLoading();

    void showRequests(List<UserSummary> userList);

    void showMessage(String msg);

    void showError(String msg);

    void showLoading();

    void removeRequest(int requestId);

}
