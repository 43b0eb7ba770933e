/*
 * Holds a user's id, name, handle and photo as Gson maps them from JSON, plus an isSend flag that
 * exists only in memory and in Parcels.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UsernameModel {


    @Expose
    @SerializedName("profile_photo")
    private String profile_photo;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("username")
    private String username;

    /**
     * transient hides this from Gson, so it is false after parsing. Only setSend or
     * UsernameModel$$Parcelable changes it.
     */
    transient private boolean isSend;


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public String getUsername() {
        return username;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile_photo(String profile_photo) {
        this.profile_photo = profile_photo;
    }

    /**
     * The only setter for the flag, called by code and by UsernameModel$$Parcelable when
     * rebuilding from a Parcel.
     */
    public void setSend(boolean send) {
        isSend = send;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
