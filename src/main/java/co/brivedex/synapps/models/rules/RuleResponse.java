/*
 * Reply wrapping a single RuleInfo under "data", so the text is reached by getData().getRules(),
 * where each step may be null.
 */
package co.brivedex.synapps.models.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.brivedex.synapps.models.BaseResponseModel;

public class RuleResponse extends BaseResponseModel {

    @SerializedName("data")
    @Expose
    private RuleInfo data;

    public RuleInfo getData() {
        return data;
    }
}
