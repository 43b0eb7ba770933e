/*
 * Callbacks that LoginPresenter uses to drive the login screen; LoginFragment implements them.
 */
package co.brivedex.synapps.fragments.loginFragment;

public interface LoginView {

    void showMessage(String message);

    void showProgress();

    void hideProgress();

    void showError(String error);

    void onLoginSuccess(String token);
}
