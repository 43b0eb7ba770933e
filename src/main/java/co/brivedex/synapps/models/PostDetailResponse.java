/*
 * Gson model for a reply whose "data" is one PostModel, exposed through getData with the inherited
 * base fields.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostDetailResponse extends BaseResponseModel {
    /**
     * Null if "data" is absent or null.
     */
    @SerializedName("data")
    @Expose
    private PostModel data;

    public PostModel getData() {
        return data;
    }
}
