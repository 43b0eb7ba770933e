/*
 * Message-list reply whose "data" object has its own "data" array of messages, reached by
 * getData().getMessages().
 */
package co.brivedex.synapps.models.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.brivedex.synapps.models.BaseResponseModel;

public class MessagesResponse extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private MessageListResponse data;

    public MessageListResponse getData() {
        return data;
    }
}
