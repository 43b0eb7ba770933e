/*
 * Payload of one Notification: the user who caused it (uid, username, photo), the post involved
 * (post_id, post_thumbnail) and a message string.
 */
package co.brivedex.synapps.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationData {

    /**
     * An absent creator_uid or post_id leaves 0, which these getters cannot distinguish from a
     * real id of 0.
     */
    @SerializedName("creator_uid")
    @Expose
    private int creatorUid;
    @SerializedName("creator_profile_photo")
    @Expose
    private String creatorProfilePhoto;
    @SerializedName("creator_username")
    @Expose
    private String creatorUsername;
    @SerializedName("post_thumbnail")
    @Expose
    private String postThumbnail;
    @SerializedName("post_id")
    @Expose
    private int postId;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCreatorProfilePhoto() {
        return creatorProfilePhoto;
    }

    public int getCreatorUid() {
        return creatorUid;
    }

    public String getCreatorUsername() {
        return creatorUsername;
    }

    public String getMessage() {
        return message;
    }

    public int getPostId() {
        return postId;
    }

    public String getPostThumbnail() {
        return postThumbnail;
    }
}
