/*
 * Gson model for a reply whose "data" is one PostModel, read through getData alongside the
 * inherited base fields.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostResponse extends BaseResponseModel {
    @SerializedName("data")
    @Expose
    private PostModel data;

    public PostModel getData() {
        return data;
    }
}
