/*
 * Callbacks RulesPresenter makes on the main thread for progress, the rules text, and error or
 * server messages.
 */
package co.brivedex.synapps.activities.rules;

public interface RulesView {
    void showProgress();

    void hideProgress();

    void showError(String message);

    void showRules(String message);

    void showMessage(String message);
}
