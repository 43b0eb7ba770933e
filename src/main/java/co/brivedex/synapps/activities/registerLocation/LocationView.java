/*
 * Callbacks the presenter drives: progress toggles, message or error toasts, and the saved
 * profile.
 */
package co.brivedex.synapps.activities.registerLocation;

import co.brivedex.synapps.models.EditProfileModel;

public interface LocationView {
    void hideProgress();

    void onProfileSaved(EditProfileModel model);

    void showMessage(String message);

    void showProgress();

    void showError(String message);
}
