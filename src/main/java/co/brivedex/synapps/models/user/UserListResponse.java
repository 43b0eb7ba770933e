/*
 * Envelope with the user array directly under the top-level "data" key, so getData yields the List
 * of UserInfo itself, or null when that key is absent.
 */
package co.brivedex.synapps.models.user;

import co.brivedex.synapps.models.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserListResponse extends BaseResponseModel {

    @SerializedName("data")
    @Expose
    private List<UserInfo> data = null;

    public List<UserInfo> getData() {
        return data;
    }
}
