/*
 * Adds a list of comments to the shared status fields. Gson reads that list from the response's
 * top-level "data" array.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentListResponseModel extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private List<CommentModel> comments;

    public List<CommentModel> getComments() {
        return comments;
    }
}
