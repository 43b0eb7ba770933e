/*
 * Holds one post as Gson maps it from JSON: caption, media size, location, counts, the liked,
 * bookmarked and owner flags, the tagged people list and the author. Each of its fields has a
 * getter and a setter, and PostModel$$Parcelable uses them to copy the post field by field into
 * and out of a Parcel. seekTo is the one transient field, so Gson neither reads nor writes it,
 * while the Parcel code still carries it.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostModel {
    @Expose
    @SerializedName("is_promoted")
    private boolean is_promoted;

    @Expose
    @SerializedName("caption")
    private String caption;

    /**
     * Timestamps are doubles, so they must arrive as JSON numbers or numeric strings. A date in
     * text form would fail parsing, and a missing key leaves 0.0.
     */
    @Expose
    @SerializedName("created_at")
    private double created_at;

    @Expose
    @SerializedName("county_id")
    private int county_id;

    @Expose
    @SerializedName("updated_at")
    private double updated_at;

    @Expose
    @SerializedName("is_bookmarked")
    private boolean is_bookmarked;

    @Expose
    @SerializedName("post_type")
    private String post_type;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("lat")
    private double lat;

    /**
     * Height and width are kept as the strings sent, so callers must parse them before doing any
     * arithmetic.
     */
    @Expose
    @SerializedName("height")
    private String height;

    @Expose
    @SerializedName("is_liked")
    private boolean is_liked;

    /**
     * This stays null when the key is absent. The Parcel code keeps null distinct from an empty
     * list.
     */
    @Expose
    @SerializedName("peoples")
    private List<PeoplesModel> peoples;

    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;

    @Expose
    @SerializedName("post_owner")
    private boolean post_owner;

    @Expose
    @SerializedName("lng")
    private double lng;

    @Expose
    @SerializedName("county_name")
    private String county_name;

    /**
     * A missing or null deleted_at leaves 0.0, since a primitive double cannot hold null.
     */
    @Expose
    @SerializedName("deleted_at")
    private double deleted_at;

    @Expose
    @SerializedName("likes_count")
    private int likes_count;

    @Expose
    @SerializedName("user_id")
    private int user_id;

    @Expose
    @SerializedName("contents")
    private String contents;

    @Expose
    @SerializedName("comments_count")
    private int comments_count;

    @Expose
    @SerializedName("width")
    private String width;

    @Expose
    @SerializedName("user")
    private UserPostModel user;

    /**
     * Kept as an int rather than a boolean, so whatever number the server sends is stored and
     * parceled unchanged.
     */
    @Expose
    @SerializedName("is_comment_enable")
    private int is_comment_enable;

    /**
     * transient keeps this out of Gson in both directions. A freshly parsed post therefore has 0
     * until code or a Parcel sets it.
     */
    transient private int seekTo;

    public String getCaption() {
        return caption;
    }

    public int getComments_count() {
        return comments_count;
    }

    public String getContents() {
        return contents;
    }

    public int getCounty_id() {
        return county_id;
    }

    public String getCounty_name() {
        return county_name;
    }

    public double getCreated_at() {
        return created_at;
    }

    public double getDeleted_at() {
        return deleted_at;
    }

    public String getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public int getIs_comment_enable() {
        return is_comment_enable;
    }

    public double getLat() {
        return lat;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public double getLng() {
        return lng;
    }

    public List<PeoplesModel> getPeoples() {
        return peoples;
    }

    public String getPost_type() {
        return post_type;
    }

    public int getSeekTo() {
        return seekTo;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public double getUpdated_at() {
        return updated_at;
    }

    public UserPostModel getUser() {
        return user;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getWidth() {
        return width;
    }

    /**
     * Getter names follow the field names, isIs_ prefix included. PostModel$$Parcelable calls them
     * by these names, so renaming one means updating both files.
     */
    public boolean isIs_bookmarked() {
        return is_bookmarked;
    }

    public boolean isIs_liked() {
        return is_liked;
    }

    public boolean isIs_promoted() {
        return is_promoted;
    }

    public boolean isPost_owner() {
        return post_owner;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setCounty_id(int county_id) {
        this.county_id = county_id;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public void setCreated_at(double created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(double deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_bookmarked(boolean is_bookmarked) {
        this.is_bookmarked = is_bookmarked;
    }

    public void setIs_comment_enable(int is_comment_enable) {
        this.is_comment_enable = is_comment_enable;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    public void setIs_promoted(boolean is_promoted) {
        this.is_promoted = is_promoted;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Stores the given list itself. Later changes to that list show through getPeoples.
     */
    public void setPeoples(List<PeoplesModel> peoples) {
        this.peoples = peoples;
    }

    public void setPost_owner(boolean post_owner) {
        this.post_owner = post_owner;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public void setSeekTo(int seekTo) {
        this.seekTo = seekTo;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUpdated_at(double updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser(UserPostModel user) {
        this.user = user;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
