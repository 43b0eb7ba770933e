/*
 * Callbacks LogoutPresenter uses to report how the logout request ended.
 */
package co.brivedex.synapps.logout;

public interface LogoutView {
    void showSuccess(String message);

    void showError(String message);

    void onLogout();
}
