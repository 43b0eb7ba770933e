/*
 * Declares the app's REST API as a Retrofit interface. Each method's annotations give the HTTP
 * verb, a relative path resolved against the Retrofit base URL, and how each argument is encoded:
 * as a path segment, query parameter, url-encoded form field or multipart part. Retrofit.create,
 * called from the module, turns the interface into a working implementation. Because of the RxJava
 * return types, no request is sent until a caller subscribes. Several methods share one endpoint
 * and differ only in which fields they send, so the server tells the cases apart by the fields
 * present.
 */
package co.brivedex.synapps.api;

import co.brivedex.synapps.models.BaseResponseModel;
import co.brivedex.synapps.models.CommentListResponseModel;
import co.brivedex.synapps.models.EditProfileResponse;
import co.brivedex.synapps.models.EditProfileUpdateResponse;
import co.brivedex.synapps.models.EmptyResponse;
import co.brivedex.synapps.models.LoginResponse;
import co.brivedex.synapps.models.ObjectResponse;
import co.brivedex.synapps.models.PetTypesModel;
import co.brivedex.synapps.models.PostDetailResponse;
import co.brivedex.synapps.models.PostListResponseModel;
import co.brivedex.synapps.models.PostsPageResponse;
import co.brivedex.synapps.models.PostsResponse;
import co.brivedex.synapps.models.ProfileResponse;
import co.brivedex.synapps.models.StatsResponse;
import co.brivedex.synapps.models.UsernameListResponse;
import co.brivedex.synapps.models.promote.PromoteResponse;
import co.brivedex.synapps.models.category.CategoryResponse;
import co.brivedex.synapps.models.chat.ConversationResponse;
import co.brivedex.synapps.models.chat.ResultResponse;
import co.brivedex.synapps.models.city.CityResponse;
import co.brivedex.synapps.models.feed.FeedResponse;
import co.brivedex.synapps.models.messages.MessagesResponse;
import co.brivedex.synapps.models.plans.PlanResponse;
import co.brivedex.synapps.models.profile.UserProfileResponse;
import co.brivedex.synapps.models.reports.CategoryList;
import co.brivedex.synapps.models.rules.RuleResponse;
import co.brivedex.synapps.models.subcategory.SubCategoryListResponse;
import co.brivedex.synapps.models.users.UserListResponse;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every return type is an Observable or a Flowable, so calls fail unless the Retrofit instance has
 * an RxJava call adapter able to produce them.
 */
public interface ApiService {

    /**
     * Shares api/register with registerWithEmail; the only difference is the form field name,
     * mobile here and email there.
     */
    @FormUrlEncoded
    @POST("api/register")
    Observable<EmptyResponse> registerWithMobile(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("api/register")
    Observable<EmptyResponse> registerWithEmail(@Field("email") String email);

    /**
     * The three login variants post to one endpoint with a single identifier field each, plus
     * password, push token and device name. Retrofit leaves out a form field whose value is null,
     * so a null token is simply not sent.
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<LoginResponse> loginWithMobile(@Field("mobile") String mobile, @Field("password") String password,
                                              @Field("fcm_token") String token, @Field("device_name") String deviceName);

    @FormUrlEncoded
    @POST("api/login")
    Observable<LoginResponse> loginWithUsername(@Field("username") String username, @Field("password") String password,
                                                @Field("fcm_token") String token, @Field("device_name") String deviceName);

    @FormUrlEncoded
    @POST("api/login")
    Observable<LoginResponse> loginWithEmail(@Field("email") String email, @Field("password") String password,
                                             @Field("fcm_token") String fcmToken, @Field("device_name") String deviceName);

    /**
     * Uses multipart rather than form encoding, with every value wrapped in a caller-built
     * RequestBody whose media type becomes that part's Content-Type. It decodes into the same
     * response type as the profile updates below that share api/user.
     */
    @Multipart
    @POST("api/user")
    Observable<EditProfileUpdateResponse> registerUser(@Part("username") RequestBody username,
                                              @Part("password") RequestBody password,
                                              @Part("password_confirmation") RequestBody password_confirmation,
                                              @Part("pet_type") RequestBody pet_type,
                                              @Part("breeds") RequestBody breeds,
                                              @Part("gender") RequestBody gender,
                                              @Part("sterilized") RequestBody sterilized,
                                              @Part("name") RequestBody name,
                                              @Part("birth_date") RequestBody birth_date
    );

    @Multipart
    @POST("api/user")
    Observable<EditProfileUpdateResponse> updateProfile(@Part("username") RequestBody username,
                                               @Part("website") RequestBody website,
                                               @Part("gender") RequestBody gender,
                                               @Part("birth_date") RequestBody birth_date,
                                               @Part("email") RequestBody email,
                                               @Part("mobile") RequestBody mobile,
                                               @Part("name") RequestBody name,
                                               @Part("bio") RequestBody bio,
                                               @Part("breeds") RequestBody breeds,
                                               @Part("sterilized") RequestBody sterilized,
                                               @Part("pet_type") RequestBody pet_type,
                                               @Part("account_type") RequestBody account_type,
                                               @Part("phone") RequestBody phone,
                                               @Part("address") RequestBody address
    );

    /**
     * The file part has no name in the annotation, so its form field name and file name come from
     * the MultipartBody.Part itself, for example one built with MultipartBody.Part.createFormData.
     * The username travels alongside it.
     */
    @Multipart
    @POST("api/user")
    Observable<EditProfileUpdateResponse> updateAvatar(@Part("username") RequestBody username,
                                              @Part MultipartBody.Part avata);

    /**
     * This endpoint names the longitude part long, while post creation below names it lng. Both
     * values go as text bodies built by the caller.
     */
    @Multipart
    @POST("api/user")
    Observable<EditProfileUpdateResponse> updateLocation(@Part("username") RequestBody username,
                                                @Part("lat") RequestBody lat,
                                                @Part("long") RequestBody lng
    );

    /**
     * Sends only the password pair, with no username, unlike the avatar and location updates on
     * the same endpoint.
     */
    @Multipart
    @POST("api/user")
    Observable<EditProfileUpdateResponse> updatePassword(@Part("password") RequestBody password,
                                                @Part("password_confirmation") RequestBody password_confirmation
    );

    @Multipart
    @POST("api/user")
    Observable<EditProfileUpdateResponse> updatePrivacy(@Part("is_private") RequestBody is_private);


    /**
     * Unlike the multipart profile updates, this call uses url-encoded fields holding plain
     * Strings and posts to its own path.
     */
    @FormUrlEncoded
    @POST("api/user/bussiness_account")
    Observable<EditProfileUpdateResponse> switchToBusinessAccount(@Field("account_type") String accountType,
                                                         @Field("phone") String phone,
                                                         @Field("address") String address
    );

    /**
     * Creates a post from one self-named media part plus text parts for county, tagged people,
     * coordinates, comment switch, caption, tags, post type, and the media's width and height. The
     * response decodes into the created post's detail model.
     */
    @Multipart
    @POST("api/user/posts")
    Observable<PostDetailResponse> createPostWithMedia(
            @Part("county_id") RequestBody county_id,
            @Part("peoples") RequestBody peoples,
            @Part("lat") RequestBody lat,
            @Part("lng") RequestBody lng,
            @Part MultipartBody.Part media,
            @Part("is_comment_enable") RequestBody is_comment_enable,
            @Part("caption") RequestBody caption,
            @Part("tags") RequestBody tags,
            @Part("post_type") RequestBody post_type,
            @Part("width") RequestBody width,
            @Part("height") RequestBody height
    );

    /**
     * Same parts as createPostWithMedia but with two file parts. Each MultipartBody.Part must
     * carry its own form field name, since the annotations give none.
     */
    @Multipart
    @POST("api/user/posts")
    Observable<PostDetailResponse> createPostWithMultipleMedia(
            @Part("county_id") RequestBody county_id,
            @Part("peoples") RequestBody peoples,
            @Part("lat") RequestBody lat,
            @Part("lng") RequestBody lng,
            @Part MultipartBody.Part media_1,
            @Part MultipartBody.Part media_2,
            @Part("is_comment_enable") RequestBody is_comment_enable,
            @Part("caption") RequestBody caption,
            @Part("tags") RequestBody tags,
            @Part("post_type") RequestBody post_type,
            @Part("width") RequestBody width,
            @Part("height") RequestBody height
    );

    /**
     * The post id goes into the path and only text parts are sent, so media, coordinates and size
     * cannot be changed through this call.
     */
    @Multipart
    @POST("api/user/posts/update/{id}")
    Observable<PostDetailResponse> updatePost(
            @Path("id") int id,
            @Part("peoples") RequestBody peoples,
            @Part("is_comment_enable") RequestBody is_comment_enable,
            @Part("caption") RequestBody caption,
            @Part("tags") RequestBody tags,
            @Part("county_id") RequestBody county_id
    );

    @GET("api/user")
    Observable<EditProfileResponse> getCurrentUser();

    @GET("api/user/user_activity")
    Observable<UserProfileResponse> getUserActivity();

    @POST("api/logout")
    Observable<BaseResponseModel> logout();

    /**
     * Path values such as this int are converted with toString and URL-encoded before they are
     * substituted.
     */
    @GET("api/user/profile/{id}")
    Observable<ProfileResponse> getUserProfile(@Path("id") int userId);

    /**
     * Three classes named UserListResponse exist in different packages. The fully qualified name
     * picks the one in co.brivedex.synapps.models, while the imported one from models.users is
     * returned by the location and breed searches.
     */
    @GET("api/user/followings/{id}")
    Observable<co.brivedex.synapps.models.UserListResponse> getFollowings(@Path("id") int userId);

    @GET("api/user/followers/{id}")
    Observable<co.brivedex.synapps.models.UserListResponse> getFollowers(@Path("id") int userId);

    @GET("api/user/suggestions")
    Observable<co.brivedex.synapps.models.UserListResponse> getSuggestions();

    @GET("api/user/follow/{id}")
    Observable<StatsResponse> followUser(@Path("id") int userId);

    @GET("api/user/un-follow/{id}")
    Observable<StatsResponse> unfollowUser(@Path("id") int userId);

    @GET("api/user/pendings")
    Observable<co.brivedex.synapps.models.UserListResponse> getPendingRequests();

    @GET("api/user/accept/{id}")
    Observable<BaseResponseModel> acceptFollowRequest(@Path("id") int userId);

    @GET("api/user/reject/{id}")
    Observable<BaseResponseModel> rejectFollowRequest(@Path("id") int userId);

    /**
     * The int argument is sent as the page query value, so passing 2 yields ?page=2. Each method
     * here that takes a page value returns a Flowable rather than an Observable.
     */
    @GET("api/user/posts/limit/{id}")
    Flowable<PostsPageResponse> getUserPosts(@Path("id") int userId, @Query("page") int size);

    @GET("api/user/posts/tagged/{id}")
    Flowable<PostsResponse> getTaggedPosts(@Path("id") int userId, @Query("page") int size);

    @GET("api/user/wall/{id}")
    Observable<FeedResponse> getUserWall(@Path("id") int userId);

    @GET("api/user/posts/following")
    Flowable<PostsPageResponse> getFollowingPosts(@Query("page") int size);

    /**
     * Decodes into the PostResponse from the models package, not the one in models.post that
     * searchPosts returns.
     */
    @GET("api/user/posts/{id}")
    Observable<co.brivedex.synapps.models.PostResponse> getPost(@Path("id") int postId);

    @GET("api/user/posts/like/{id}")
    Observable<BaseResponseModel> likePost(@Path("id") int postId);

    @GET("api/user/posts/un-like/{id}")
    Observable<BaseResponseModel> unlikePost(@Path("id") int postId);

    @DELETE("api/user/posts/{id}")
    Observable<BaseResponseModel> deletePost(@Path("id") int postId);

    @GET("api/user/posts/bookmarks")
    Flowable<PostListResponseModel> getBookmarks(@Query("page") int size);

    @GET("api/user/posts/bookmark/{id}")
    Observable<BaseResponseModel> bookmarkPost(@Path("id") int postId);

    @GET("api/user/posts/un-bookmark/{id}")
    Observable<BaseResponseModel> unbookmarkPost(@Path("id") int postId);

    @GET("api/user/posts/likes/{id}")
    Observable<co.brivedex.synapps.models.UserListResponse> getPostLikes(@Path("id") int postId);

    @GET("api/user/posts/{id}/comments")
    Observable<CommentListResponseModel> getPostComments(@Path("id") int postId);

    @GET("api/user/posts/{post_id}/comments/like/{comment_id}")
    Observable<BaseResponseModel> likeComment(@Path("post_id") int postId, @Path("comment_id") int commentId);

    @GET("api/user/posts/{post_id}/comments/un-like/{comment_id}")
    Observable<BaseResponseModel> unlikeComment(@Path("post_id") int postId, @Path("comment_id") int commentId);

    /**
     * reply_to is a primitive int, so it is always sent, and a caller posting a top-level comment
     * still has to pass some value.
     */
    @FormUrlEncoded
    @POST("api/user/posts/{id}/comments")
    Observable<ObjectResponse> addComment(@Path("id") int postId, @Field("comment") String comment, @Field("reply_to") int replyID);

    @DELETE("api/user/posts/{post_id}/comments/{comment_id}")
    Observable<BaseResponseModel> deleteComment(@Path("post_id") int postId, @Path("comment_id") int commentId);

    /**
     * post_id is likewise a primitive int that always goes with the message, while the path
     * carries the userId argument.
     */
    @FormUrlEncoded
    @POST("api/user/conversations/send/{id}")
    Observable<ResultResponse> sendMessage(@Path("id") int userId, @Field("message") String msg, @Field("post_id") int postId);

    @GET("api/user/conversations")
    Flowable<ConversationResponse> getConversations(@Query("page") int size);

    /**
     * The user id in the path selects the conversation, and the page value steps through its
     * messages.
     */
    @GET("api/user/conversations/{id}")
    Flowable<MessagesResponse> getConversation(@Path("id") int userId, @Query("page") int size);

    @FormUrlEncoded
    @POST("api/user/block")
    Observable<BaseResponseModel> blockUser(@Field("user_id") int userId);

    @FormUrlEncoded
    @POST("api/user/unblock")
    Observable<BaseResponseModel> unblockUser(@Field("user_id") int userId);

    /**
     * Returns the UserListResponse from models.user, a third class of that name.
     */
    @GET("api/user/blocked")
    Observable<co.brivedex.synapps.models.user.UserListResponse> getBlockedUsers();

    /**
     * Code verification returns a LoginResponse and, like the login calls, sends the push token
     * and device name.
     */
    @FormUrlEncoded
    @POST("api/macv")
    Observable<LoginResponse> verifyMobileCode(@Field("mobile") String mobile, @Field("code") String code,
                                               @Field("fcm_token") String token, @Field("device_name") String deviceName);

    @FormUrlEncoded
    @POST("api/eacv")
    Observable<LoginResponse> verifyEmailCode(@Field("email") String email, @Field("code") String code,
                                              @Field("fcm_token") String token, @Field("device_name") String deviceName);

    /**
     * The username is URL-encoded before it is placed in the path, so characters such as spaces do
     * not break the route.
     */
    @GET("api/user/search/{username}")
    Flowable<UsernameListResponse> searchUserByUsername(@Path("username") String username);

    /**
     * Search is a POST carrying url-encoded search_params and page fields, and it decodes into the
     * PostResponse from models.post.
     */
    @FormUrlEncoded
    @POST("api/user/posts/search")
    Flowable<co.brivedex.synapps.models.post.PostResponse> searchPosts(@Field("search_params") String search_params, @Field("page") int page);

    @FormUrlEncoded
    @POST("api/location/cities/search")
    Flowable<CityResponse> searchCities(@Field("search_key") String search_key);

    /**
     * getPetTypes and getAnimals hit the same path with a query string fixed in the annotation
     * that differs only in the page value. Their responses decode into different model classes.
     */
    @GET("api/animals?page=1&perPage=false")
    Observable<PetTypesModel> getPetTypes();

    @GET("api/animals?page=0&perPage=false")
    Observable<CategoryResponse> getAnimals();

    /**
     * Retrofit omits a query parameter whose value is null, so a null title sends only cat_id.
     */
    @GET("api/animals/breeds")
    Flowable<SubCategoryListResponse> getAnimalBreeds(@Query("cat_id") int cat_id, @Query("title") String title);

    /**
     * Coordinates and distance are doubles written as form fields, with longitude named long.
     * pet_type is a primitive int and is always sent, while a null account_type or breeds string
     * is left out.
     */
    @FormUrlEncoded
    @POST("api/user/search_by_location")
    Flowable<UserListResponse> searchUsersByLocation(@Field("lat") double lat,
                                                     @Field("long") double lng,
                                                     @Field("distance") double distanceKM,
                                                     @Field("pet_type") int pet_type_id,
                                                     @Field("account_type") String account_type,
                                                     @Field("breeds") String breeds_id
    );

    /**
     * Unlike the location search, this one returns an Observable and sends only the breeds string
     * and pet type.
     */
    @FormUrlEncoded
    @POST("api/user/search_by_group_breed")
    Observable<UserListResponse> searchUsersByBreed(@Field("breeds") String breeds_id, @Field("pet_type") int pet_type_id);

    @FormUrlEncoded
    @POST("api/user/posts/report")
    Observable<BaseResponseModel> reportPost(@Field("type_id") int type_id, @Field("post_id") int post_id, @Field("description") String description);

    @GET("api/user/posts/report_types")
    Observable<CategoryList> getReportTypes();

    @GET("api/rules")
    Observable<RuleResponse> getRules();

    @GET("api/user/general_account")
    Observable<EditProfileUpdateResponse> getGeneralAccount();

    @GET("api/user/wall/promotion-types/post")
    Observable<PlanResponse> getPromotionTypes();

    /**
     * The post id, promotion type and pet type are all primitive ints, so all three fields are
     * always present.
     */
    @FormUrlEncoded
    @POST("api/user/wall/promote/post")
    Observable<PromoteResponse> promotePost(@Field("post_id") int post_id, @Field("type_id") int type_id, @Field("pet_type") int pet_type);

    @FormUrlEncoded
    @POST("api/user/wall/promote/profile")
    Observable<BaseResponseModel> promoteProfile(@Field("type_id") int type_id);

    /**
     * sendMobileCode and sendEmailCode share api/rac and differ only in the field name, just as
     * registration does.
     */
    @FormUrlEncoded
    @POST("api/rac")
    Observable<BaseResponseModel> sendMobileCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("api/rac")
    Observable<BaseResponseModel> sendEmailCode(@Field("email") String email);

    /**
     * Identifies the account by mobile alone and sends the new password twice together with a
     * token field.
     */
    @FormUrlEncoded
    @POST("api/rpwt")
    Observable<BaseResponseModel> resetPassword(@Field("mobile") String mobile, @Field("password") String pass,
                                               @Field("password_confirmation") String re_pass, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/grpt")
    Observable<BaseResponseModel> requestPasswordToken(@Field("mobile") String mobile);

}
