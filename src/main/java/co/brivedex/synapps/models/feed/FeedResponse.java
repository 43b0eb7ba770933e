/*
 * Top-level feed reply whose "data" object becomes FeedData, read as getData().getPosts(); either
 * step can return null.
 */
package co.brivedex.synapps.models.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.brivedex.synapps.models.BaseResponseModel;

public class FeedResponse extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private FeedData data;

    public FeedData getData() {
        return data;
    }
}
