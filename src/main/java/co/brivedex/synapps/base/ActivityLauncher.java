/*
 * Static helpers that each open one screen from a calling Activity. Each builds an explicit Intent
 * for the target class, attaches extras under string keys, and starts it. The target has to read
 * those extras back with the same key and type. Several helpers also finish the caller and then
 * hand a page name to SessionStore.setPage, so the caller leaves the back stack and the stored
 * page matches the new screen. Keys are literal strings, not shared constants, and their case
 * differs between methods ("userID" against "userId", "postID" against "postId").
 */
package co.brivedex.synapps.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.ForgotPassword.ForgotPassword;
import co.brivedex.synapps.activities.SubmitForgotPassword.SubmitForgotPassword;
import co.brivedex.synapps.activities.changePassword.ChangePassword;
import co.brivedex.synapps.activities.createPost.CreateImagePost;
import co.brivedex.synapps.activities.createPost.CreateVideoPost;
import co.brivedex.synapps.activities.editProfile.EditProfile;
import co.brivedex.synapps.activities.filterImage.FilterImage;
import co.brivedex.synapps.activities.filterVideo.FilterVideo;
import co.brivedex.synapps.activities.imageCircleCropper.ImageCircleCropper;
import co.brivedex.synapps.activities.login.Login;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.activities.pickerIVG.PickerIVG;
import co.brivedex.synapps.activities.registerLocation.RegisterLocation;
import co.brivedex.synapps.activities.registerLocation.UpdateLocation;
import co.brivedex.synapps.activities.registerPassword.RegisterPassword;
import co.brivedex.synapps.activities.registerPickerPicture.RegisterPickerPicture;
import co.brivedex.synapps.activities.registerProfile.RegisterProfile;
import co.brivedex.synapps.activities.rules.Rules;
import co.brivedex.synapps.activities.saleWall.SaleWall;
import co.brivedex.synapps.activities.searchCity.SearchCity;
import co.brivedex.synapps.activities.singleChat.SingleChat;
import co.brivedex.synapps.activities.submitMyLocation.SubmitMyLocation;
import co.brivedex.synapps.activities.tagPeople.TagPeople;
import co.brivedex.synapps.activities.verifyEmail.VerifyEmail;
import co.brivedex.synapps.activities.verifyPhone.VerifyPhone;
import co.brivedex.synapps.fragments.commentsFragment.CommentsActivity;
import co.brivedex.synapps.fragments.customerProfileFragment.CustomerProfileActivity;
import co.brivedex.synapps.fragments.editPostFragment.EditPostActivity;
import co.brivedex.synapps.fragments.hashTagFragment.HashTagActivity;
import co.brivedex.synapps.fragments.likerFragment.ShowLikerActivity;
import co.brivedex.synapps.fragments.mapAroundFragment.MapAroundActivity;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileActivity;
import co.brivedex.synapps.fragments.searchUsernameFragment.SearchUsernameActivity;
import co.brivedex.synapps.fragments.showFollowersFragment.ShowFollowersActivity;
import co.brivedex.synapps.fragments.showFollowingsFragment.ShowFollowingsActivity;
import co.brivedex.synapps.fragments.singlePostFragment.SinglePostActivity;
import co.brivedex.synapps.models.EditProfileModel;
import co.brivedex.synapps.models.PetTypeModel;
import co.brivedex.synapps.models.PostModel;
import co.brivedex.synapps.models.TaggedPeopleModel;

import org.parceler.Parcels;

import java.io.File;
import java.util.List;

public class ActivityLauncher {
    /**
     * Starts the target over the caller, which stays on the back stack; no extras are passed.
     */
    public static void launchChangePassword(final Activity activity) {
        activity.startActivity(new Intent(activity, ChangePassword.class));
    }

    /**
     * Finishes the caller after starting Login, then resets session state: the page becomes
     * "BlankPage" and setFirstGoMain receives false. These calls still run after finish(), because
     * finish() only schedules the caller's teardown.
     */
    public static void launchLogin(final Activity activity) {
        activity.startActivity(new Intent(activity, Login.class));
        activity.finish();
        SessionStore.setPage("BlankPage");
        SessionStore.setFirstGoMain(false);
    }

    /**
     * Passes the post id as an int extra under "postId". overridePendingTransition has to follow
     * startActivity directly to affect this transition. It sets R.anim.my_slide_up for the
     * entering screen and R.anim.no_animation for the leaving one.
     */
    public static void launchSaleWall(final Activity activity, int postId) {
        Intent intent = new Intent(activity, SaleWall.class);
        intent.putExtra("postId", postId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.my_slide_up, R.anim.no_animation);
    }

    /**
     * Finishing launcher: start the target, finish the caller, then store "PickProfilePicturePage"
     * as the page.
     */
    public static void launchRegisterPickerPicture(final Activity activity) {
        activity.startActivity(new Intent(activity, RegisterPickerPicture.class));
        activity.finish();
        SessionStore.setPage("PickProfilePicturePage");
    }

    /**
     * Unlike the registration launchers, this one leaves the caller open and sets no page.
     */
    public static void launchForgotPassword(final Activity activity) {
        activity.startActivity(new Intent(activity, ForgotPassword.class));
    }

    /**
     * Same finishing pattern, storing "RegisterProfilePage".
     */
    public static void launchRegisterProfile(final Activity activity) {
        activity.startActivity(new Intent(activity, RegisterProfile.class));
        activity.finish();
        SessionStore.setPage("RegisterProfilePage");
    }

    public static void launchRules(final Activity activity) {
        activity.startActivity(new Intent(activity, Rules.class));
    }

    public static void launchSearchCity(final Activity activity) {
        activity.startActivity(new Intent(activity, SearchCity.class));
    }

    /**
     * Same finishing pattern, storing "RegisterPasswordPage".
     */
    public static void launchRegisterPassword(final Activity activity) {
        activity.startActivity(new Intent(activity, RegisterPassword.class));
        activity.finish();
        SessionStore.setPage("RegisterPasswordPage");
    }

    /**
     * Finishes the caller like its registration siblings but stores no page, so SessionStore keeps
     * whatever page was set before.
     */
    public static void launchRegisterLocation(final Activity activity) {
        activity.startActivity(new Intent(activity, RegisterLocation.class));
        activity.finish();
    }

    /**
     * Coordinates travel as double extras under "lat" and "lng". The target must read them as
     * doubles, since reading a key as another type gives back the default value.
     */
    public static void launchUpdateLocation(final Activity activity, double lat, double lng) {
        Intent intent = new Intent(activity, UpdateLocation.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        activity.startActivity(intent);
    }

    /**
     * Finishing launcher that stores "SubmitLocationPage".
     */
    public static void launchSubmitMyLocation(final Activity activity) {
        activity.startActivity(new Intent(activity, SubmitMyLocation.class));
        activity.finish();
        SessionStore.setPage("SubmitLocationPage");
    }

    public static void launchSearchUsername(final Activity activity) {
        activity.startActivity(new Intent(activity, SearchUsernameActivity.class));
    }

    /**
     * Finishes the caller and stores "MainPage"; this is the only launcher here that leads to
     * MainActivity.
     */
    public static void launchMain(final Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        SessionStore.setPage("MainPage");
    }

    /**
     * The key is "userID" with a capital ID, while launchCustomerProfile uses "userId". Extra keys
     * are case-sensitive, so the target must match exactly.
     */
    public static void launchShowFollowers(final Activity activity, int userID) {
        Intent intent = new Intent(activity, ShowFollowersActivity.class);
        intent.putExtra("userID", userID);
        activity.startActivity(intent);
    }

    /**
     * Uses the same "userID" key as launchShowFollowers.
     */
    public static void launchShowFollowings(final Activity activity, int userID) {
        Intent intent = new Intent(activity, ShowFollowingsActivity.class);
        intent.putExtra("userID", userID);
        activity.startActivity(intent);
    }

    /**
     * The post id goes under "postId", the same key launchSaleWall uses.
     */
    public static void launchSinglePost(final Activity activity, int postId) {
        Intent intent = new Intent(activity, SinglePostActivity.class);
        intent.putExtra("postId", postId);
        activity.startActivity(intent);
    }

    /**
     * Puts the id under "userId" and the name under "userName"; a null userName is stored as is.
     */
    public static void launchCustomerProfile(final Activity activity, int userId,
                                             String userName) {
        Intent intent = new Intent(activity, CustomerProfileActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        activity.startActivity(intent);
    }

    public static void launchMyProfile(final Activity activity) {
        activity.startActivity(new Intent(activity, MyProfileActivity.class));
    }

    /**
     * The key here is "postID", unlike the "postId" used by launchSaleWall and launchSinglePost.
     */
    public static void launchShowLikers(final Activity activity, int postID) {
        Intent intent = new Intent(activity, ShowLikerActivity.class);
        intent.putExtra("postID", postID);
        activity.startActivity(intent);
    }

    /**
     * The model goes through Parcels.wrap, so EditPostActivity must read the "model" extra back
     * through the same library.
     */
    public static void launchEditPost(final Activity activity, PostModel model) {
        Intent intent = new Intent(activity, EditPostActivity.class);
        intent.putExtra("model", Parcels.wrap(model));
        activity.startActivity(intent);
    }

    /**
     * All three keys start with an underscore: "_userId", "_username" and "_profile_photo".
     */
    public static void launchSingleChat(final Activity activity, int userId,
                                        String username, String profilePhoto) {
        Intent intent = new Intent(activity, SingleChat.class);
        intent.putExtra("_userId", userId);
        intent.putExtra("_username", username);
        intent.putExtra("_profile_photo", profilePhoto);
        activity.startActivity(intent);
    }

    /**
     * The tag string is stored under "HASH_TAG_KEY".
     */
    public static void launchHashTag(final Activity activity, String HASH_TAG) {
        Intent intent = new Intent(activity, HashTagActivity.class);
        intent.putExtra("HASH_TAG_KEY", HASH_TAG);
        activity.startActivity(intent);
    }

    public static void launchPickerIVG(final Activity activity) {
        activity.startActivity(new Intent(activity, PickerIVG.class));
    }

    /**
     * hasTimer goes as a boolean extra. The caller is finished and the page set to
     * "VerifyPhonePage", matching launchVerifyEmail step for step.
     */
    public static void launchVerifyPhone(final Activity activity, boolean hasTimer) {
        Intent intent = new Intent(activity, VerifyPhone.class);
        intent.putExtra("hasTimer", hasTimer);
        activity.startActivity(intent);
        activity.finish();
        SessionStore.setPage("VerifyPhonePage");
    }

    /**
     * The phone number travels under the key "mobile".
     */
    public static void launchSubmitForgotPassword(final Activity activity, String phoneNumber) {
        Intent intent = new Intent(activity, SubmitForgotPassword.class);
        intent.putExtra("mobile", phoneNumber);
        activity.startActivity(intent);
    }

    public static void launchVerifyEmail(final Activity activity, boolean hasTimer) {
        Intent intent = new Intent(activity, VerifyEmail.class);
        intent.putExtra("hasTimer", hasTimer);
        activity.startActivity(intent);
        activity.finish();
        SessionStore.setPage("VerifyEmailPage");
    }

    /**
     * Wraps the post with Parcels.wrap like launchEditPost, but under "postModelTag", so the two
     * targets read different keys for the same model type.
     */
    public static void launchComments(final Activity activity, PostModel model) {
        Intent intent = new Intent(activity, CommentsActivity.class);
        intent.putExtra("postModelTag", Parcels.wrap(model));
        activity.startActivity(intent);
    }

    /**
     * The file travels as its path string, not as a File. A null file throws NullPointerException
     * before anything starts. During registration the caller is finished afterwards; otherwise it
     * stays under the cropper, which returns to it.
     */
    public static void launchImageCropper(final Activity activity, File file, boolean fromRegister) {
        Intent intent = new Intent(activity, ImageCircleCropper.class);
        intent.putExtra("imageFile", file.toString());
        intent.putExtra("fromRegister", fromRegister);
        activity.startActivity(intent);
        if (fromRegister)
            activity.finish();
    }

    public static void launchFilterImage(final Activity activity) {
        activity.startActivity(new Intent(activity, FilterImage.class));
    }

    /**
     * Shares the "model" key with launchEditPost; the wrapped type here is EditProfileModel.
     */
    public static void launchEditProfile(final Activity activity, EditProfileModel model) {
        Intent intent = new Intent(activity, EditProfile.class);
        intent.putExtra("model", Parcels.wrap(model));
        activity.startActivity(intent);
    }

    /**
     * The whole list is wrapped as one Parcelable under "list"; the target gets the List back with
     * Parcels.unwrap.
     */
    public static void launchTagPeople(final Activity activity, List<TaggedPeopleModel> model) {
        Intent intent = new Intent(activity, TagPeople.class);
        intent.putExtra("list", Parcels.wrap(model));
        activity.startActivity(intent);
    }

    /**
     * The path goes as a raw String under "EXTRA_VIDEO_PATH".
     */
    public static void launchFilterVideo(final Activity activity, String videoPath) {
        Intent intent = new Intent(activity, FilterVideo.class);
        intent.putExtra("EXTRA_VIDEO_PATH", videoPath);
        activity.startActivity(intent);
    }

    public static void launchCreateImagePost(final Activity activity) {
        activity.startActivity(new Intent(activity, CreateImagePost.class));
    }

    public static void launchCreateVideoPost(final Activity activity, String videoPath,
                                             int videoFrameWidth, int videoFrameHeight) {
        Intent intent = new Intent(activity, CreateVideoPost.class);
        // Even the plain path and the two sizes go through Parcels.wrap. CreateVideoPost must read
        // these extras in that form, not as a plain String or int. launchFilterVideo, by contrast,
        // passes its path as a raw String.
        intent.putExtra("path", Parcels.wrap(videoPath));
        intent.putExtra("width", Parcels.wrap(videoFrameWidth));
        intent.putExtra("height", Parcels.wrap(videoFrameHeight));
        activity.startActivity(intent);
    }


    /**
     * The pet type list is wrapped as one Parcelable under "petTypesTag".
     */
    public static void launchMapAroundActivity(final Activity activity,
                                               List<PetTypeModel> petTypesList) {
        Intent intent = new Intent(activity, MapAroundActivity.class);
        intent.putExtra("petTypesTag", Parcels.wrap(petTypesList));
        activity.startActivity(intent);
    }


    /**
     * Implicit ACTION_VIEW intent, so the system picks the handler for the parsed Uri; activity
     * only serves to start it. If no installed app handles the Uri, startActivity throws
     * ActivityNotFoundException.
     */
    public static void openUrl(final Activity activity, String link) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

}
