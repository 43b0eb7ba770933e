/*
 * Reply that wraps one BankInfo under the "data" key, alongside whatever BaseResponseModel holds;
 * getData is null when "data" is missing.
 */
package co.brivedex.synapps.models.bank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.brivedex.synapps.models.BaseResponseModel;

public class BankResponse extends BaseResponseModel {

    @SerializedName("data")
    @Expose
    private BankInfo data;

    public BankInfo getData() {
        return data;
    }


}
