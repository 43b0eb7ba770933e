/*
 * Outer envelope for JSON shaped {"data":{"data":[...]}}: categories are reached through
 * getData().getData(), and either level is null if its key is missing.
 */
package co.brivedex.synapps.models.category;

import co.brivedex.synapps.models.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryResponse extends BaseResponseModel {

    @SerializedName("data")
    @Expose
    private CategoryListResponse data;

    public CategoryListResponse getData() {
        return data;
    }
}
