/*
 * Gson model for a paged post listing: the outer "data" object carries "current_page" and an inner
 * "data" array of PostModel, read as getData().getPosts().
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostsPageResponse extends BaseResponseModel {
    @SerializedName("data")
    @Expose
    private PostsPage data;

    public PostsPage getData() {
        return data;
    }

    public class PostsPage {
        @SerializedName("current_page")
        @Expose
        private int currentPage;
        /**
         * This inner "data" key sits one level below the outer "data" on the response.
         */
        @SerializedName("data")
        @Expose
        private List<PostModel> posts;

        public List<PostModel> getPosts() {
            return posts;
        }
    }
}
