/*
 * Gson model for a stats reply nested three deep: data, then user, then the posts, followers and
 * followings counts, read as getData().getUser().getFollowersCount() and its siblings. A missing
 * "data" or "user" level makes that chained call throw NullPointerException, while a missing count
 * simply reads as 0.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatsResponse extends BaseResponseModel {
    @SerializedName("data")
    @Expose
    private StatsData data;

    public StatsData getData() {
        return data;
    }

    public static class StatsData {
        @SerializedName("user")
        @Expose
        private UserStats user;

        public UserStats getUser() {
            return user;
        }

        /**
         * Static at each level so Gson can create it without outer instances.
         */
        public static class UserStats {
            @SerializedName("posts_count")
            @Expose
            private int postsCount;
            @SerializedName("followers_count")
            @Expose
            private int followersCount;
            @SerializedName("followings_count")
            @Expose
            private int followingsCount;

            public int getFollowersCount() {
                return followersCount;
            }

            public int getFollowingsCount() {
                return followingsCount;
            }

            public int getPostsCount() {
                return postsCount;
            }
        }
    }
}
