/*
 * Callbacks through which SignUpEmailPresenter drives the email sign-up screen's loading state,
 * messages and success.
 */
package co.brivedex.synapps.fragments.signUpFragment;

public interface SignUpEmailView {

    void showMessage(String message);

    void showLoading();

    void showError(String error);

    void onSuccess(String message);

    void hideLoading();
}
