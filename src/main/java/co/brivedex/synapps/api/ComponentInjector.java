/*
 * Lists the activities, fragments, dialogs and sheets that can have their dependencies filled in
 * through an inject call, with one overload for each type. Java picks the overload from the
 * argument's static type at compile time, so passing a type that has no overload, and no listed
 * supertype, does not compile. Activity and fragment pairs such as CommentsActivity and
 * CommentsFragment are separate parameter types, so each one needs its own inject call. The
 * interface extends nothing, so it offers none of the AppComponent getters, and DaggerAppComponent
 * implements only AppComponent.
 */
package co.brivedex.synapps.api;

import co.brivedex.synapps.activities.ForgotPassword.ForgotPassword;
import co.brivedex.synapps.activities.SubmitForgotPassword.SubmitForgotPassword;
import co.brivedex.synapps.activities.changePassword.ChangePassword;
import co.brivedex.synapps.activities.chats.Chats;
import co.brivedex.synapps.activities.createPost.CreateImagePost;
import co.brivedex.synapps.activities.createPost.CreateVideoPost;
import co.brivedex.synapps.activities.editProfile.EditProfile;
import co.brivedex.synapps.activities.imageCircleCropper.ImageCircleCropper;
import co.brivedex.synapps.activities.pickerIVG.PickerIVG;
import co.brivedex.synapps.activities.registerLocation.RegisterLocation;
import co.brivedex.synapps.activities.registerLocation.UpdateLocation;
import co.brivedex.synapps.activities.registerProfile.RegisterProfile;
import co.brivedex.synapps.activities.rules.Rules;
import co.brivedex.synapps.activities.saleWall.SaleWall;
import co.brivedex.synapps.activities.searchCity.SearchCity;
import co.brivedex.synapps.activities.singleChat.SingleChat;
import co.brivedex.synapps.activities.tagPeople.TagPeople;
import co.brivedex.synapps.activities.verifyEmail.VerifyEmail;
import co.brivedex.synapps.activities.verifyPhone.VerifyPhone;
import co.brivedex.synapps.deletecomment.DeleteCommentDialog;
import co.brivedex.synapps.deletepost.DeletePostDialog;
import co.brivedex.synapps.logout.LogoutFragment;
import co.brivedex.synapps.promotepost.PromotePostFragment;
import co.brivedex.synapps.boost.BoostFragment;
import co.brivedex.synapps.editprofile.EditProfileFragment;
import co.brivedex.synapps.dialogs.blockUnblockDialog.BlockUnblockDialog;
import co.brivedex.synapps.dialogs.reportPostDialog.ReportPostDialog;
import co.brivedex.synapps.dialogs.switchToBusinessAccountDialog.SwitchToBusinessAccountDialog;
import co.brivedex.synapps.fragments.blockedUsersFragment.BlockedUsersFragment;
import co.brivedex.synapps.fragments.bookMarkFragment.BookMarkFragment;
import co.brivedex.synapps.fragments.commentsFragment.CommentsActivity;
import co.brivedex.synapps.fragments.commentsFragment.CommentsFragment;
import co.brivedex.synapps.fragments.customerProfileFragment.CustomerProfileActivity;
import co.brivedex.synapps.fragments.customerProfileFragment.CustomerProfileFragment;
import co.brivedex.synapps.fragments.directFragment.DirectFragment;
import co.brivedex.synapps.fragments.editPostFragment.EditPostActivity;
import co.brivedex.synapps.fragments.editPostFragment.EditPostFragment;
import co.brivedex.synapps.fragments.hashTagFragment.HashTagActivity;
import co.brivedex.synapps.fragments.hashTagFragment.HashTagFragment;
import co.brivedex.synapps.fragments.homeFragment.HomeFragment;
import co.brivedex.synapps.fragments.likerFragment.ShowLikerActivity;
import co.brivedex.synapps.fragments.likerFragment.ShowLikerFragment;
import co.brivedex.synapps.fragments.loginFragment.LoginFragment;
import co.brivedex.synapps.fragments.mapAroundFragment.MapAroundActivity;
import co.brivedex.synapps.fragments.mapAroundFragment.MapAroundFragment;
import co.brivedex.synapps.fragments.myLikesFragment.MyLikesFragment;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileActivity;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileFragment;
import co.brivedex.synapps.fragments.pendingRequestFragment.PendingRequestFragment;
import co.brivedex.synapps.fragments.pickerGalleryFragment.PickerGalleryFragment;
import co.brivedex.synapps.fragments.postsFragments.PostGridFragment;
import co.brivedex.synapps.fragments.postsFragments.PostVerticalFragment;
import co.brivedex.synapps.fragments.searchChildFragment.SearchChildFragment;
import co.brivedex.synapps.fragments.searchFragment.SearchFragment;
import co.brivedex.synapps.fragments.searchUsernameFragment.SearchUsernameActivity;
import co.brivedex.synapps.fragments.searchUsernameFragment.SearchUsernameFragment;
import co.brivedex.synapps.fragments.settingFragment.SettingFragment;
import co.brivedex.synapps.fragments.showFollowersFragment.ShowFollowersActivity;
import co.brivedex.synapps.fragments.showFollowersFragment.ShowFollowersFragment;
import co.brivedex.synapps.fragments.showFollowingsFragment.ShowFollowingsActivity;
import co.brivedex.synapps.fragments.showFollowingsFragment.ShowFollowingsFragment;
import co.brivedex.synapps.fragments.signUpFragment.SignUpEmailFragment;
import co.brivedex.synapps.fragments.signUpFragment.SignUpPhoneFragment;
import co.brivedex.synapps.fragments.singlePostFragment.SinglePostActivity;
import co.brivedex.synapps.fragments.singlePostFragment.SinglePostFragment;
import co.brivedex.synapps.fragments.suggestionsFragment.SuggestionsFragment;
import co.brivedex.synapps.fragments.tagsFragment.TagsFragment;
import co.brivedex.synapps.sheets.conversationPostSheet.ConversationPostSheet;
import co.brivedex.synapps.sheets.showTagsSheet.ShowTagsSheet;

/**
 * Every method returns void, so an implementation can only act on the object passed in, for
 * example by setting its fields. It cannot hand anything back to the caller.
 */
public interface ComponentInjector {

    /**
     * ForgotPassword and SubmitForgotPassword are distinct parameter types, so injecting one
     * screen does nothing for the other.
     */
    void inject(ForgotPassword forgotPassword);

    void inject(SubmitForgotPassword submitForgotPassword);

    void inject(ChangePassword changePassword);

    void inject(Chats chats);

    void inject(CreateImagePost createImagePost);

    void inject(CreateVideoPost createVideoPost);

    void inject(EditProfile editProfile);

    void inject(ImageCircleCropper imageCircleCropper);

    void inject(PickerIVG pickerIVG);

    void inject(RegisterLocation registerLocation);

    /**
     * UpdateLocation comes from the same package as RegisterLocation but has its own overload, so
     * each needs its own inject call.
     */
    void inject(UpdateLocation updateLocation);

    void inject(RegisterProfile registerProfile);

    void inject(Rules rules);

    void inject(SaleWall saleWall);

    void inject(SearchCity searchCity);

    void inject(SingleChat singleChat);

    void inject(TagPeople tagPeople);

    void inject(VerifyEmail verifyEmail);

    void inject(VerifyPhone verifyPhone);

    /**
     * The parameter type decides which overload runs, not the package the class comes from.
     * DeleteCommentDialog and DeletePostDialog each sit in a package of their own.
     */
    void inject(DeleteCommentDialog deleteCommentDialog);

    void inject(DeletePostDialog deletePostDialog);

    void inject(LogoutFragment logoutFragment);

    void inject(PromotePostFragment promotePostFragment);

    /**
     * If one listed type extends another listed type, the call binds to the most specific overload
     * that matches the argument's static type.
     */
    void inject(BoostFragment boostFragment);

    void inject(EditProfileFragment editProfileFragment);

    void inject(BlockUnblockDialog blockUnblockDialog);

    void inject(ReportPostDialog reportPostDialog);

    void inject(SwitchToBusinessAccountDialog switchToBusinessAccountDialog);

    void inject(BlockedUsersFragment blockedUsersFragment);

    void inject(BookMarkFragment bookMarkFragment);

    /**
     * CommentsActivity and CommentsFragment are paired here, as are the other activity and
     * fragment pairs below. An activity that hosts its fragment still leaves the fragment to make
     * its own inject call.
     */
    void inject(CommentsActivity commentsActivity);

    void inject(CommentsFragment commentsFragment);

    void inject(CustomerProfileActivity customerProfileActivity);

    void inject(CustomerProfileFragment customerProfileFragment);

    void inject(DirectFragment directFragment);

    void inject(EditPostActivity editPostActivity);

    void inject(EditPostFragment editPostFragment);

    void inject(HashTagActivity hashTagActivity);

    void inject(HashTagFragment hashTagFragment);

    void inject(HomeFragment homeFragment);

    void inject(ShowLikerActivity showLikerActivity);

    void inject(ShowLikerFragment showLikerFragment);

    void inject(LoginFragment loginFragment);

    void inject(MapAroundActivity mapAroundActivity);

    void inject(MapAroundFragment mapAroundFragment);

    void inject(MyLikesFragment myLikesFragment);

    void inject(MyProfileActivity myProfileActivity);

    void inject(MyProfileFragment myProfileFragment);

    void inject(PendingRequestFragment pendingRequestFragment);

    void inject(PickerGalleryFragment pickerGalleryFragment);

    /**
     * The grid and vertical post lists come from the same package but are distinct types with
     * separate overloads.
     */
    void inject(PostGridFragment postGridFragment);

    void inject(PostVerticalFragment postVerticalFragment);

    void inject(SearchChildFragment searchChildFragment);

    void inject(SearchFragment searchFragment);

    void inject(SearchUsernameActivity searchUsernameActivity);

    void inject(SearchUsernameFragment searchUsernameFragment);

    void inject(SettingFragment settingFragment);

    void inject(ShowFollowersActivity showFollowersActivity);

    void inject(ShowFollowersFragment showFollowersFragment);

    void inject(ShowFollowingsActivity showFollowingsActivity);

    void inject(ShowFollowingsFragment showFollowingsFragment);

    /**
     * The email and phone sign-up fragments are separate types, so each one calls its own
     * overload.
     */
    void inject(SignUpEmailFragment signUpEmailFragment);

    void inject(SignUpPhoneFragment signUpPhoneFragment);

    void inject(SinglePostActivity singlePostActivity);

    void inject(SinglePostFragment singlePostFragment);

    void inject(SuggestionsFragment suggestionsFragment);

    void inject(TagsFragment tagsFragment);

    /**
     * Before a new screen type can be passed to inject, an overload for it has to be added to this
     * list, just as for these two sheets.
     */
    void inject(ConversationPostSheet conversationPostSheet);

    void inject(ShowTagsSheet showTagsSheet);
}
