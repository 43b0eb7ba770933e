/*
 * Gson-mapped user shown in a chat, nested under the "user" key of a Conversation.
 */
package co.brivedex.synapps.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatUser {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;
    /**
     * Kept as the raw JSON integer with no mapping of its values; an absent key leaves 0.
     */
    @SerializedName("follow_status")
    @Expose
    private int followStatus;
    /**
     * Filled from a JSON true or false; an absent key leaves false.
     */
    @SerializedName("is_promoted")
    @Expose
    private boolean isPromoted;

    public int getId() {
        return id;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getUsername() {
        return username;
    }
}
