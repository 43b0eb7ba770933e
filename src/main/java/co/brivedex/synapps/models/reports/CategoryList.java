/*
 * Reply carrying report categories: the "data" array becomes Category objects beside the
 * BaseResponseModel fields, and is null when missing.
 */
package co.brivedex.synapps.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.brivedex.synapps.models.BaseResponseModel;

import java.util.List;

public class CategoryList extends BaseResponseModel {
    @SerializedName("data")
    @Expose
    private List<Category> data;

    public List<Category> getData() {
        return data;
    }
}
