/*
 * Gson model whose "data" is an array of UserSummary records, returned as a List by getData; null
 * rather than empty when the key is missing.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserListResponse extends BaseResponseModel {
    @SerializedName("data")
    @Expose
    private List<UserSummary> data;

    public List<UserSummary> getData() {
        return data;
    }
}
