/*
 * Gson-mapped summary of one conversation: the latest message text, seen and sender flags as raw
 * integers, a numeric date and the other party as a nested ChatUser.
 */
package co.brivedex.synapps.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Conversation {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("is_seen")
    @Expose
    private int isSeen;
    @SerializedName("date")
    @Expose
    private double date;
    @SerializedName("last_message_by_me")
    @Expose
    private int lastMessageByMe;
    /**
     * Null when the JSON lacks "user", so code calling getUser must check before dereferencing it.
     */
    @SerializedName("user")
    @Expose
    private ChatUser user;
    @SerializedName("is_promoted")
    @Expose
    private boolean isPromoted;

    public String getMessage() {
        return message;
    }

    public ChatUser getUser() {
        return user;
    }
}
