/*
 * Methods that MapAroundFragment implements and passes to MapAroundPresenter as its view. They
 * cover progress and messages, map results and markers, list results, search suggestions and pet
 * types.
 */
package co.brivedex.synapps.fragments.mapAroundFragment;

import co.brivedex.synapps.models.PetTypeModel;
import co.brivedex.synapps.models.subcategory.SubCategory;
import co.brivedex.synapps.models.users.User;

import java.util.List;

public interface MapAroundView {
    void addMarker(User user);

    void hideProgress();

    /**
     * In the fragment this clears the map, so it comes before the addMarker calls of a new result.
     */
    void setLocations(List<User> customers);

    void showProgress();

    void showMessage(String message);

    void showError(String message);

    void setSearchResults(List<SubCategory> results);

    void setPetTypes(List<PetTypeModel> decodedPetTypes);

    void addLocations(List<User> decodedUsers);
}
