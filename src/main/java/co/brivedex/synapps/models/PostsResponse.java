/*
 * Gson model where the outer "data" object wraps an inner "data" array of posts, read through
 * getData().getPosts(); unlike the paged form it holds no page number.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostsResponse extends BaseResponseModel {
    @SerializedName("data")
    @Expose
    private PostsData data;

    public PostsData getData() {
        return data;
    }

    public static class PostsData {
        /**
         * Null, not an empty list, when the inner array key is absent.
         */
        @SerializedName("data")
        @Expose
        private List<PostModel> posts;

        public List<PostModel> getPosts() {
            return posts;
        }
    }
}
