/*
 * Reads a post list that the server nests twice under "data", as in {"data":{"data":[...]}}. The
 * outer object maps to PostListData and its inner array maps to the posts list.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostListResponseModel extends BaseResponseModel {
    /**
     * A separate holder is needed because the outer "data" value is an object, not the list
     * itself.
     */
    public static class PostListData {
        @Expose
        @SerializedName("data")
        private List<PostModel> posts;

        public List<PostModel> getPosts() {
            return posts;
        }
    }

    @Expose
    @SerializedName("data")
    private PostListData data;

    public PostListResponseModel.PostListData getData() {
        return data;
    }
}
