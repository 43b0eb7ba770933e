/*
 * Outer envelope for posts: the list sits one level down at getData().getData(), matching JSON
 * shaped {"data":{"data":[...]}}.
 */
package co.brivedex.synapps.models.post;

import co.brivedex.synapps.models.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostResponse extends BaseResponseModel {

    @SerializedName("data")
    @Expose
    private PostListResponse data;

    public PostListResponse getData() {
        return data;
    }
}
