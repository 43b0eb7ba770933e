/*
 * Envelope whose "data" key holds one UserProfile object directly, not a nested list, so getData
 * returns that profile or null.
 */
package co.brivedex.synapps.models.profile;

import co.brivedex.synapps.models.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileResponse extends BaseResponseModel {

    @SerializedName("data")
    @Expose
    private UserProfile data;

    public UserProfile getData() {
        return data;
    }
}
