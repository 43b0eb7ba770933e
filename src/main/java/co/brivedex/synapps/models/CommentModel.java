/*
 * Maps one comment object from JSON, with its author nested as a CommentUserModel read from the
 * "user" key. Gson fills each field by reflection through its serialized name, so the JSON keys,
 * not the Java field names, must match the server. Only the like count and the liked flag have
 * setters, so they are the only values code can change after parsing.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentModel {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("post_id")
    private int postId;

    @Expose
    @SerializedName("user_id")
    private int userId;

    @Expose
    @SerializedName("comment")
    private String comment;

    /**
     * This is a primitive int, so a missing key leaves it at 0.
     */
    @Expose
    @SerializedName("reply_to")
    private int replyTo;

    @Expose
    @SerializedName("likes_count")
    private int likesCount;

    @Expose
    @SerializedName("is_liked")
    private boolean isLiked;

    @Expose
    @SerializedName("is_owner")
    private boolean isOwner;

    @Expose
    @SerializedName("user")
    private CommentUserModel user;

    public String getComment() {
        return comment;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public int getId() {
        return id;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public CommentUserModel getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public boolean isOwner() {
        return isOwner;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing CommentModel instance.
     */
    public static class CommentUserModel {
        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("username")
        private String username;

        @Expose
        @SerializedName("profile_photo")
        private String profilePhoto;

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public String getUsername() {
            return username;
        }
    }
}
