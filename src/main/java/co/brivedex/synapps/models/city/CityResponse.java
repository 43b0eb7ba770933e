/*
 * Outer envelope: cities sit at {"data":{"data":[...]}} and are reached through
 * getData().getData(), each step null if its key is missing.
 */
package co.brivedex.synapps.models.city;

import co.brivedex.synapps.models.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityResponse extends BaseResponseModel {

    @SerializedName("data")
    @Expose
    private CityListResponse data;

    public CityListResponse getData() {
        return data;
    }
}
