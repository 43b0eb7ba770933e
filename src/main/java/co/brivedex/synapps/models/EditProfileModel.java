/*
 * Holds one user profile in the form Gson reads and writes it: each field carries @SerializedName
 * with its JSON key plus @Expose, and each has a plain getter and setter with no checks or
 * conversion. EditProfileModel$$Parcelable copies every field through these accessors to move a
 * profile across a Parcel. It builds new instances with the implicit no-argument constructor. The
 * list getters return the stored list itself, so a caller's changes to it show up in the model.
 */
package co.brivedex.synapps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditProfileModel {
    @Expose
    @SerializedName("account_type")
    private String account_type;
    @Expose
    @SerializedName("activation_code")
    private String activation_code;
    @Expose
    @SerializedName("birth_date")
    private String birth_date;
    /**
     * Null when the JSON omits the key; the Parcelable wrapper keeps that null distinct from an
     * empty list.
     */
    @Expose
    @SerializedName("pet_types")
    private List<PetTypeModel> pet_types;
    @Expose
    @SerializedName("posts")
    private List<PostModel> posts;
    @Expose
    @SerializedName("bio")
    private String bio;
    @Expose
    @SerializedName("breeds")
    private String breeds;
    @Expose
    @SerializedName("account_types")
    private List<String> account_types;
    /**
     * Primitive fields such as this stay 0 when the JSON lacks the key, so a missing value cannot
     * be told apart from a real 0.
     */
    @Expose
    @SerializedName("county_id")
    private int county_id;
    @Expose
    @SerializedName("can_see_private_info")
    private int can_see_private_info;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("is_bussiness_account")
    private int is_bussiness_account;
    @Expose
    @SerializedName("posts_count")
    private int posts_count;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * A plain double, carried through the parcel with writeDouble and readDouble.
     */
    @Expose
    @SerializedName("lat")
    private double lat;
    @Expose
    @SerializedName("mobile_confirmed")
    private int mobile_confirmed;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("profile_photo")
    private String profile_photo;
    @Expose
    @SerializedName("is_superuser")
    private int is_superuser;
    /**
     * Mapped from the JSON key "long", which is a reserved word in Java and cannot name a field.
     */
    @Expose
    @SerializedName("long")
    private double lng;
    @Expose
    @SerializedName("pet_type")
    private int pet_type;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("can_edit_profile")
    private int can_edit_profile;
    @Expose
    @SerializedName("website")
    private String website;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("ip_address")
    private String ip_address;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("sterilized")
    private int sterilized;
    @Expose
    @SerializedName("email_confirmed")
    private int email_confirmed;
    @Expose
    @SerializedName("followings_count")
    private int followings_count;
    @Expose
    @SerializedName("is_activated")
    private int is_activated;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("followers_count")
    private int followers_count;
    /**
     * Unlike is_private, is_activated and is_superuser, which are ints, this field is a boolean,
     * so Gson expects a JSON true or false here and the parcel stores it as 1 or 0.
     */
    @Expose
    @SerializedName("is_promoted")
    private boolean is_promoted;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("is_private")
    private int is_private;

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getActivation_code() {
        return activation_code;
    }

    public void setActivation_code(String activation_code) {
        this.activation_code = activation_code;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    /**
     * Returns the live list, not a copy; the Parcelable writer iterates it directly.
     */
    public List<PetTypeModel> getPet_types() {
        return pet_types;
    }

    /**
     * Stores the reference as given; null is accepted and kept.
     */
    public void setPet_types(List<PetTypeModel> pet_types) {
        this.pet_types = pet_types;
    }

    public List<PostModel> getPosts() {
        return posts;
    }

    public void setPosts(List<PostModel> posts) {
        this.posts = posts;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getBreeds() {
        return breeds;
    }

    public void setBreeds(String breeds) {
        this.breeds = breeds;
    }

    /**
     * A list of strings, separate from the single account_type string; the two are stored and
     * parcelled independently.
     */
    public List<String> getAccount_types() {
        return account_types;
    }

    public void setAccount_types(List<String> account_types) {
        this.account_types = account_types;
    }

    public int getCounty_id() {
        return county_id;
    }

    public void setCounty_id(int county_id) {
        this.county_id = county_id;
    }

    public int getCan_see_private_info() {
        return can_see_private_info;
    }

    public void setCan_see_private_info(int can_see_private_info) {
        this.can_see_private_info = can_see_private_info;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_bussiness_account() {
        return is_bussiness_account;
    }

    public void setIs_bussiness_account(int is_bussiness_account) {
        this.is_bussiness_account = is_bussiness_account;
    }

    public int getPosts_count() {
        return posts_count;
    }

    public void setPosts_count(int posts_count) {
        this.posts_count = posts_count;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getMobile_confirmed() {
        return mobile_confirmed;
    }

    public void setMobile_confirmed(int mobile_confirmed) {
        this.mobile_confirmed = mobile_confirmed;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public void setProfile_photo(String profile_photo) {
        this.profile_photo = profile_photo;
    }

    public int getIs_superuser() {
        return is_superuser;
    }

    public void setIs_superuser(int is_superuser) {
        this.is_superuser = is_superuser;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getPet_type() {
        return pet_type;
    }

    public void setPet_type(int pet_type) {
        this.pet_type = pet_type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getCan_edit_profile() {
        return can_edit_profile;
    }

    public void setCan_edit_profile(int can_edit_profile) {
        this.can_edit_profile = can_edit_profile;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSterilized() {
        return sterilized;
    }

    public void setSterilized(int sterilized) {
        this.sterilized = sterilized;
    }

    public int getEmail_confirmed() {
        return email_confirmed;
    }

    public void setEmail_confirmed(int email_confirmed) {
        this.email_confirmed = email_confirmed;
    }

    public int getFollowings_count() {
        return followings_count;
    }

    public void setFollowings_count(int followings_count) {
        this.followings_count = followings_count;
    }

    public int getIs_activated() {
        return is_activated;
    }

    public void setIs_activated(int is_activated) {
        this.is_activated = is_activated;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public void setFollowers_count(int followers_count) {
        this.followers_count = followers_count;
    }

    /**
     * Adds the is prefix for boolean getters to a field already named is_, giving isIs_promoted;
     * the Parcelable writer calls it by this exact name, so a rename must change both.
     */
    public boolean isIs_promoted() {
        return is_promoted;
    }

    public void setIs_promoted(boolean is_promoted) {
        this.is_promoted = is_promoted;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns the int as stored, with no mapping to a boolean.
     */
    public int getIs_private() {
        return is_private;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }
}
