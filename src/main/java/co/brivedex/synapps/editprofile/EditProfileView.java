package co.brivedex.synapps.editprofile;

import co.brivedex.synapps.models.EditProfileModel;

/**
 * Outcome callbacks; exactly one runs for each response.
 */
public interface EditProfileView {
    void onProfileEdited(EditProfileModel data);

    void showSuccess(String message);

    void showError(String message);
}
