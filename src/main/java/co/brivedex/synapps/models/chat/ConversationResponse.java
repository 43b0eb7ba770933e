/*
 * Outer envelope whose "data" object itself holds a "data" array, so conversations are reached
 * through getData().getData(), with a null check needed at each level.
 */
package co.brivedex.synapps.models.chat;

import co.brivedex.synapps.models.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConversationResponse extends BaseResponseModel {

    @SerializedName("data")
    @Expose
    private ConversationListResponse data;

    public ConversationListResponse getData() {
        return data;
    }
}
