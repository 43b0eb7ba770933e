/*
 * Gson model for a reply whose "data" object is an editable profile, returned by getData next to
 * the inherited base response fields.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProfileResponse extends BaseResponseModel {
    @SerializedName("data")
    @Expose
    private EditProfileModel data;

    public EditProfileModel getData() {
        return data;
    }
}
