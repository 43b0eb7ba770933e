/*
 * User list reply: the "data" array maps to User objects beside the BaseResponseModel fields, and
 * getData is null if the array is absent.
 */
package co.brivedex.synapps.models.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.brivedex.synapps.models.BaseResponseModel;

import java.util.List;

public class UserListResponse extends BaseResponseModel {

    @SerializedName("data")
    @Expose
    private List<User> data;

    public List<User> getData() {
        return data;
    }
}
