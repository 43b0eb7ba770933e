/*
 * Same shape as EditProfileResponse: Gson fills the "data" object into an EditProfileModel,
 * exposed through getData beside the inherited base fields.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProfileUpdateResponse extends BaseResponseModel{

    /**
     * Null if the reply omits "data" or sends it as null.
     */
    @SerializedName("data")
    @Expose
    private EditProfileModel data;

    public EditProfileModel getData() {
        return data;
    }
}
