/*
 * Gson-mapped full user profile: identity and contact strings, privacy and activation flags as raw
 * integers, and an embedded list of Notification objects, delivered by UserProfileResponse under
 * "data".
 */
package co.brivedex.synapps.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfile {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("birth_date")
    @Expose
    private String birthDate;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("bio")
    @Expose
    private String bio;
    /**
     * getIsPrivate returns this integer unchanged, with no boolean conversion; an absent key
     * yields 0.
     */
    @SerializedName("is_private")
    @Expose
    private int isPrivate;
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;
    @SerializedName("is_activated")
    @Expose
    private int isActivated;
    /**
     * The null initializer stays when the JSON has no "notifications" key, so getNotifications may
     * return null; an empty JSON array gives an empty list.
     */
    @SerializedName("notifications")
    @Expose
    private List<Notification> notifications = null;

    public int getIsPrivate() {
        return isPrivate;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }
}
