/*
 * Callbacks the search presenter drives: progress visibility, a text message and the list of
 * matching cities.
 */
package co.brivedex.synapps.activities.searchCity;

import co.brivedex.synapps.models.city.City;

import java.util.List;

public interface SearchCityView {

    void hideProgress();

    void showMessage(String message);

    void showProgress();

    void showCities(List<City> airports);
}
