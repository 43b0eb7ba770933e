/*
 * Gson model for a reply whose "data" is a single CommentModel, returned by getData beside the
 * inherited base fields.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectResponse extends BaseResponseModel{
    /**
     * Null when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private CommentModel data;

    public CommentModel getData() {
        return data;
    }
}
