/*
 * Minimal user attached to a message: id, username and profile photo string, each from its
 * snake_case JSON key; absent strings stay null and an absent id stays 0.
 */
package co.brivedex.synapps.models.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageUser {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;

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
