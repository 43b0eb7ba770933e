package co.brivedex.synapps.models.promote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.brivedex.synapps.models.BaseResponseModel;

/**
 * Reply to a post promotion order. "data" is null when nothing is left to pay; otherwise its url
 * is the payment page to open.
 */
public class PromoteResponse extends BaseResponseModel {

    @SerializedName("data")
    @Expose
    private PromoteData data;

    public PromoteData getData() {
        return data;
    }

    public static class PromoteData {

        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
