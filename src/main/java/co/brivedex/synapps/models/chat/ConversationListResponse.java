/*
 * Holds the inner "data" array of conversations; getData returns null rather than an empty list
 * when that key is absent.
 */
package co.brivedex.synapps.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConversationListResponse {

    @SerializedName("data")
    @Expose
    private List<Conversation> data = null;

    public List<Conversation> getData() {
        return data;
    }
}
