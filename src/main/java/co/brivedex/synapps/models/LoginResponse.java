/*
 * Gson model for a login reply: "data" carries the access token and a UserBasic for the signed-in
 * user, reached as getData().getAccessToken() and getData().getUser().
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseResponseModel {
    @SerializedName("data")
    @Expose
    private LoginData data;

    public LoginData getData() {
        return data;
    }

    /**
     * Static nested so Gson can build it without an enclosing LoginResponse instance.
     */
    public static class LoginData {
        /**
         * Maps the snake_case key "access_token"; null if the reply lacks it.
         */
        @SerializedName("access_token")
        @Expose
        private String accessToken;
        @SerializedName("user")
        @Expose
        private UserBasic user;

        public String getAccessToken() {
            return accessToken;
        }

        public UserBasic getUser() {
            return user;
        }
    }
}
