package co.brivedex.synapps.activities.changePassword;

/**
 * View contract of the change-password screen.
 */
public interface ChangePasswordView {
    void hideLoading();
    void showMessage(String message);
    void showLoading();
    void showError(String message);
    /**
     * Implementations may close the screen here.
     */
    void showSuccess(String message);
}
