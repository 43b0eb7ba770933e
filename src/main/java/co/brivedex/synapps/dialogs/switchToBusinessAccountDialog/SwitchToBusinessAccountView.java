/*
 * Callbacks the presenter uses to drive the dialog's loading state and to report success, server
 * messages and failures.
 */
package co.brivedex.synapps.dialogs.switchToBusinessAccountDialog;

import co.brivedex.synapps.models.EditProfileModel;

public interface SwitchToBusinessAccountView {

    void hideLoading();

    void onSwitchSuccess(EditProfileModel profile);

    void showMessage(String message);

    void showLoading();

    void showError(String message);
}
