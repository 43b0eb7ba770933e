/*
 * Minimal user reference read by Gson, as embedded in login replies, exposing username and profile
 * photo.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBasic {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * Raw string from the reply; null if "profile_photo" is missing.
     */
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getUsername() {
        return username;
    }
}
