/*
 * Callbacks SettingPresenter uses to show progress, errors and server messages.
 */
package co.brivedex.synapps.fragments.settingFragment;

public interface SettingView {
    void showProgress();

    void hideProgress();

    void showError(String message);

    void showMessage(String message);
}
