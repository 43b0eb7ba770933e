/*
 * Gson model for one row in a user list: id, username, name, privacy flag, photo and follow
 * status. Follow status is the only field with a setter, so a held item can be updated in place.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSummary {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Raw int from the reply, 0 if absent.
     */
    @SerializedName("is_private")
    @Expose
    private int isPrivate;
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;
    /**
     * Integer code passed through as received; setFollowStatus changes only this object and sends
     * nothing to the server.
     */
    @SerializedName("follow_status")
    @Expose
    private int followStatus;

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getId() {
        return id;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public String getName() {
        return name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getUsername() {
        return username;
    }
}
