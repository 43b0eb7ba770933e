/*
 * Unlike CategoryResponse and CityResponse, the subcategory array sits directly under the
 * top-level "data" key, so getData returns the List itself, or null if absent.
 */
package co.brivedex.synapps.models.subcategory;

import co.brivedex.synapps.models.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryListResponse extends BaseResponseModel {

    @SerializedName("data")
    @Expose
    private List<SubCategory> data = null;

    public List<SubCategory> getData() {
        return data;
    }
}
