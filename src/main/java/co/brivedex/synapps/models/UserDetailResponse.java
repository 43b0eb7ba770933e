/*
 * Gson model for a full user record under "data", covering identity, contact details, location,
 * pet details and account and permission flags. Yes/no values such as email_confirmed or
 * is_superuser stay raw ints, and only is_promoted is read as a boolean.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetailResponse extends BaseResponseModel {
    @SerializedName("data")
    @Expose
    private UserDetail data;

    public class UserDetail {
        @SerializedName("is_promoted")
        @Expose
        private boolean isPromoted;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("username")
        @Expose
        private String username;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("gender")
        @Expose
        private String gender;
        /**
         * Kept as the raw string; no date parsing is done.
         */
        @SerializedName("birth_date")
        @Expose
        private String birthDate;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("website")
        @Expose
        private String website;
        /**
         * pet_type is an int code and breeds a single string; nothing here splits or maps them.
         */
        @SerializedName("pet_type")
        @Expose
        private int petType;
        @SerializedName("breeds")
        @Expose
        private String breeds;
        @SerializedName("sterilized")
        @Expose
        private int sterilized;
        @SerializedName("bio")
        @Expose
        private String bio;
        @SerializedName("is_private")
        @Expose
        private int isPrivate;
        @SerializedName("profile_photo")
        @Expose
        private String profilePhoto;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("county_id")
        @Expose
        private int countyId;
        @SerializedName("ip_address")
        @Expose
        private String ipAddress;
        @SerializedName("email_confirmed")
        @Expose
        private int emailConfirmed;
        @SerializedName("mobile_confirmed")
        @Expose
        private int mobileConfirmed;
        @SerializedName("activation_code")
        @Expose
        private String activationCode;
        @SerializedName("is_superuser")
        @Expose
        private int isSuperuser;
        /**
         * Both coordinates default to 0.0 when the reply omits them.
         */
        @SerializedName("lat")
        @Expose
        private double lat;
        /**
         * The JSON key "long" is a Java keyword and cannot be a field name, so it is mapped onto
         * lng.
         */
        @SerializedName("long")
        @Expose
        private double lng;
        @SerializedName("is_activated")
        @Expose
        private int isActivated;
        @SerializedName("can_edit_profile")
        @Expose
        private int canEditProfile;
        @SerializedName("can_see_private_info")
        @Expose
        private int canSeePrivateInfo;
        /**
         * Key spelt "is_bussiness_account", the same as in ProfileResponse; it must match the
         * reply to be read.
         */
        @SerializedName("is_bussiness_account")
        @Expose
        private int isBusinessAccount;
    }
}
