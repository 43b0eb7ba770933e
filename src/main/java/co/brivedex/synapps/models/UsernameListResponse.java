/*
 * Gson model whose "data" is an array of UsernameModel entries, exposed as a List via getData
 * beside the inherited base fields; null if the key is absent.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UsernameListResponse extends BaseResponseModel {
    @SerializedName("data")
    @Expose
    private List<UsernameModel> data;

    public List<UsernameModel> getData() {
        return data;
    }
}
