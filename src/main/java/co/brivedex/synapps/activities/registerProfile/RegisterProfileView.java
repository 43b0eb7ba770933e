/*
 * Callbacks the registration presenter makes on the main thread: paired show/hide progress for pet
 * types and for registration, a breeds list, and separate messages for server-flagged errors and
 * for failed requests.
 */
package co.brivedex.synapps.activities.registerProfile;

import co.brivedex.synapps.models.PetTypeModel;
import co.brivedex.synapps.models.subcategory.SubCategory;

import java.util.List;

public interface RegisterProfileView {
    void showPetTypes(List<PetTypeModel> petTypeModelList);

    void showPetTypesProgress();

    void hidePetTypesProgress();

    void showPetTypesServerError(String message);

    void showPetTypesError(String message);

    void showBreeds(List<SubCategory> subCategories);

    void showRegisterProgress();

    void hideRegisterProgress();

    void showRegisterSuccess(String message);

    void showRegisterFailure();

    void showRegisterError(String message);
}
