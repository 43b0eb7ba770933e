/*
 * Callbacks the presenter uses to drive the phone entry screen's loading state, messages, errors
 * and navigation.
 */
package co.brivedex.synapps.activities.ForgotPassword;

public interface ForgotPasswordView {

    void hideLoading();

    void showMessage(String message);

    void showLoading();

    void showError(String error);

    void openSubmitScreen(String mobile);
}
