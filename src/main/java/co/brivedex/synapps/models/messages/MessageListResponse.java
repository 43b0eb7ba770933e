/*
 * Holds the array under "data"; nested inside MessagesResponse, the JSON reads
 * {"data":{"data":[...]}} with the messages at the inner level.
 */
package co.brivedex.synapps.models.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageListResponse {

    @Expose
    @SerializedName("data")
    private List<Message> messages;

    public List<Message> getMessages() {
        return messages;
    }
}
