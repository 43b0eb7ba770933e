/*
 * Holds the inner "data" array deserialized into PostModel items; getData returns null rather than
 * an empty list when the key is absent.
 */
package co.brivedex.synapps.models.post;

import co.brivedex.synapps.models.PostModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostListResponse {

    @SerializedName("data")
    @Expose
    private List<PostModel> data = null;

    public List<PostModel> getData() {
        return data;
    }
}
