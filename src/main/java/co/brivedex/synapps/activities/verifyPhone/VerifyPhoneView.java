/*
 * Callbacks the presenter uses to drive the screen: loading states for verifying and resending,
 * the countdown, messages, and the verification outcomes.
 */
package co.brivedex.synapps.activities.verifyPhone;

public interface VerifyPhoneView {

    void showLoading();

    void hideLoading();

    void showCountdown(long millisUntilFinished);

    void showMessage(String message);

    void showError(String message);

    void onCodeVerified(String token);

    void onCodeRejected(String message);

    void showResendButton();

    void hideResendLoading();

    void showResendLoading();

    void showCountdownText();
}
