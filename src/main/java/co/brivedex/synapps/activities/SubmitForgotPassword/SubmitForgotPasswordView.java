/*
 * Callbacks the presenter uses to drive the reset form's loading state, messages, errors and
 * completion.
 */
package co.brivedex.synapps.activities.SubmitForgotPassword;

public interface SubmitForgotPasswordView {
    void hideLoading();

    void showMessage(String message);

    void showLoading();

    void showError(String error);

    void onPasswordReset();
}
