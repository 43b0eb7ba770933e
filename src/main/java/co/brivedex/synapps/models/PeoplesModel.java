/*
 * Holds one person from a post's list as Gson fills it. @SerializedName maps each JSON key to its
 * field, and @Expose keeps the field included for a Gson built to serialize only exposed fields.
 * The parcel wrapper rebuilds it with the no-arg constructor and the setters.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A person tagged in a post: id, username, name and profile_photo from the post's "peoples" list.
 */
public class PeoplesModel {

    /**
     * Missing from the JSON, id stays 0 and the string fields stay null.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("profile_photo")
    private String profile_photo;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    /**
     * The fields are private, so these setters are how PeoplesModel$$Parcelable.read refills a new
     * model.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile_photo(String profile_photo) {
        this.profile_photo = profile_photo;
    }
}
