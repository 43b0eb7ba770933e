/*
 * Callbacks BoostPresenter uses to report how a boost request ended.
 */
package co.brivedex.synapps.boost;

public interface BoostView {
    void showSuccess(String message);

    void showError(String message);

    void onBoosted();
}
