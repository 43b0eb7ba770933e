/*
 * Gson model for a user profile reply whose "data" holds counts, follow and privacy flags, contact
 * fields and the user's posts. Most flags arrive as ints and are passed through unchanged by their
 * getters. Blocked state is a boolean that callers may change locally with setBlocked.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileResponse extends BaseResponseModel {
    @SerializedName("data")
    @Expose
    private UserProfile data;

    public UserProfile getData() {
        return data;
    }

    /**
     * Static nested so Gson can instantiate it without an outer ProfileResponse.
     */
    public static class UserProfile {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("username")
        @Expose
        private String username;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("profile_photo")
        @Expose
        private String profilePhoto;
        /**
         * Kept as the raw int from the reply and returned unconverted by getIsPrivate; 0 when the
         * key is missing.
         */
        @SerializedName("is_private")
        @Expose
        private int isPrivate;
        @SerializedName("posts_count")
        @Expose
        private int postsCount;
        @SerializedName("followers_count")
        @Expose
        private int followersCount;
        @SerializedName("followings_count")
        @Expose
        private int followingsCount;
        /**
         * Integer code passed through as sent; no mapping to meanings happens here.
         */
        @SerializedName("follow_status")
        @Expose
        private int followStatus;
        @SerializedName("can_edit_profile")
        @Expose
        private int canEditProfile;
        @SerializedName("can_see_private_info")
        @Expose
        private int canSeePrivateInfo;
        @SerializedName("bio")
        @Expose
        private String bio;
        @SerializedName("website")
        @Expose
        private String website;
        /**
         * The key must match the reply's spelling "is_bussiness_account" exactly, or the value
         * stays 0.
         */
        @SerializedName("is_bussiness_account")
        @Expose
        private int isBusinessAccount;
        /**
         * Unlike the int flags, this is read from a JSON boolean; setBlocked changes it in place
         * on this object only and sends nothing back.
         */
        @SerializedName("is_blocked")
        @Expose
        private boolean isBlocked;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * Null when absent; posts_count is a separate server value and is not derived from this
         * list's size.
         */
        @SerializedName("posts")
        @Expose
        private List<PostModel> posts;

        public String getBio() {
            return bio;
        }

        public boolean isBlocked() {
            return isBlocked;
        }

        public void setBlocked(boolean blocked) {
            isBlocked = blocked;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public int getFollowersCount() {
            return followersCount;
        }

        public int getFollowingsCount() {
            return followingsCount;
        }

        public int getIsBusinessAccount() {
            return isBusinessAccount;
        }

        public int getIsPrivate() {
            return isPrivate;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public List<PostModel> getPosts() {
            return posts;
        }

        public int getPostsCount() {
            return postsCount;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public String getUsername() {
            return username;
        }

        public String getWebsite() {
            return website;
        }
    }
}
