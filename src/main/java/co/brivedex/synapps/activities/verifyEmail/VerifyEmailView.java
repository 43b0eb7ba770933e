package co.brivedex.synapps.activities.verifyEmail;

/**
 * Callbacks the email verification presenter drives: countdown display, loading and resend states,
 * errors, messages and the verification outcome.
 */
public interface VerifyEmailView {

    void updateCounter(long millisUntilFinished);

    void showResendButton();

    void showLoading();

    void hideLoading();

    void showError(String error);

    void showResendProgress();

    void showCounter();

    void hideResendProgress();

    void onVerificationSuccess(String token);

    void onVerificationFailed(String message);

    void showMessage(String message);
}
