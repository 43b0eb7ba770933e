/*
 * Gson model of one user record: identity, profile text, location, distance and several pet and
 * privacy attributes, each mapped from its JSON key.
 */
package co.brivedex.synapps.models.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("bio")
    @Expose
    private String bio;
    @SerializedName("lat")
    @Expose
    private double lat;
    /**
     * The JSON key is "long", a Java keyword, so the field is named lng and read through getLng.
     */
    @SerializedName("long")
    @Expose
    private double lng;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;
    /**
     * Taken as sent by the server; nothing here computes it from lat and lng.
     */
    @SerializedName("distance")
    @Expose
    private double distance;
    @SerializedName("pet_type")
    @Expose
    private int petType;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Numeric flags are kept as the raw ints from the JSON; missing keys leave 0.
     */
    @SerializedName("sterilized")
    @Expose
    private int sterilized;
    @SerializedName("is_private")
    @Expose
    private int isPrivate;
    @SerializedName("age")
    @Expose
    private int age;
    @SerializedName("marker")
    @Expose
    private String marker;

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMarker() {
        return marker;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getUsername() {
        return username;
    }
}
