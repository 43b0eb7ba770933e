/*
 * Gson model of a feed's "data" object, in which posts arrive as groups of PostModel items wrapped
 * in PostItems.
 */
package co.brivedex.synapps.models.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedData {

    @Expose
    @SerializedName("posts")
    private List<PostItems> posts;
    /**
     * Declared as Object, so Gson fills it with generic maps, lists, strings, numbers and
     * booleans, not typed models.
     */
    @Expose
    @SerializedName("profiles")
    private List<Object> profiles;

    public List<PostItems> getPosts() {
        return posts;
    }
}
