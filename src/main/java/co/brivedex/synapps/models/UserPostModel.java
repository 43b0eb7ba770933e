/*
 * Holds a post author's profile as Gson maps it from a post's "user" object: photo, name, handle,
 * id, and follower, following and post counts. The setters let UserPostModel$$Parcelable fill an
 * instance it creates with the no-argument constructor.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPostModel {
    @Expose
    @SerializedName("profile_photo")
    private String profile_photo;

    /**
     * Counts are primitive ints, so a missing key reads as 0 and cannot be told apart from a real
     * zero.
     */
    @Expose
    @SerializedName("followers_count")
    private int followers_count;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("followings_count")
    private int followings_count;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("posts_count")
    private int posts_count;


    public int getFollowers_count() {
        return followers_count;
    }

    public int getFollowings_count() {
        return followings_count;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPosts_count() {
        return posts_count;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public String getUsername() {
        return username;
    }

    public void setFollowers_count(int followers_count) {
        this.followers_count = followers_count;
    }

    public void setFollowings_count(int followings_count) {
        this.followings_count = followings_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosts_count(int posts_count) {
        this.posts_count = posts_count;
    }

    public void setProfile_photo(String profile_photo) {
        this.profile_photo = profile_photo;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
