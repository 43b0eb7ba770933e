/*
 * Callbacks the presenter drives: progress around a profile update, the saved profile,
 * sub-category lists, and separate paths for call failures versus server messages.
 */
package co.brivedex.synapps.activities.editProfile;

import co.brivedex.synapps.models.EditProfileModel;
import co.brivedex.synapps.models.subcategory.SubCategory;

import java.util.List;

public interface EditProfileView {

    void showProgress();

    void hideProgress();

    void showProfile(EditProfileModel user);

    void showItems(List<SubCategory> items);

    void showError(String message);

    void showMessage(String message);

}
