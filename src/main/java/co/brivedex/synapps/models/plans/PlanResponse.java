/*
 * List of plans under "data" next to the BaseResponseModel fields; an absent array leaves getData
 * null, so callers check before iterating.
 */
package co.brivedex.synapps.models.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.brivedex.synapps.models.BaseResponseModel;

import java.util.List;

public class PlanResponse extends BaseResponseModel {

    @SerializedName("data")
    @Expose
    private List<Plan> data = null;

    public List<Plan> getData() {
        return data;
    }


}
