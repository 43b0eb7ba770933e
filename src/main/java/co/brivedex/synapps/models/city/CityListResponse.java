/*
 * Holds the inner "data" array of cities; getData returns null, not an empty list, when the key is
 * absent.
 */
package co.brivedex.synapps.models.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityListResponse {

    @SerializedName("data")
    @Expose
    private List<City> data = null;

    public List<City> getData() {
        return data;
    }
}
