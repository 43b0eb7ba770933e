package co.brivedex.synapps.editprofile;

import co.brivedex.synapps.models.EditProfileModel;

/**
 * Outcome callbacks; a successful response with null data triggers none of them.
 */
public interface EditProfileView {
    void onProfileEdited(EditProfileModel data);

    void showSuccess(String message);

    void showError(String message);
}
