/*
 * One group of posts inside a feed; its "items" array maps to PostModel objects, and an absent
 * array leaves getItems null.
 */
package co.brivedex.synapps.models.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.brivedex.synapps.models.PostModel;

import java.util.List;

public class PostItems {

    @Expose
    @SerializedName("items")
    private List<PostModel> items = null;

    public List<PostModel> getItems() {
        return items;
    }


}
