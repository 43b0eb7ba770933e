/*
 * Envelope whose "data" key holds a single Message object rather than a list, so getData returns
 * one Message, or null when the key is missing.
 */
package co.brivedex.synapps.models.chat;

import co.brivedex.synapps.models.BaseResponseModel;
import co.brivedex.synapps.models.messages.Message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultResponse extends BaseResponseModel {

    @SerializedName("data")
    @Expose
    private Message data;

    public Message getData() {
        return data;
    }
}
