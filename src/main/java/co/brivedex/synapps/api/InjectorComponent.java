/*
 * Fills in the network and image-loading dependencies of the app's activities, dialogs, fragments
 * and sheets. A caller gets a Builder from builder(), passes an AppComponent through setComponent,
 * then calls build, which throws IllegalStateException if no AppComponent was set. initialize
 * creates one ApiService provider, cached by Dagger's DoubleCheck so the service is built at most
 * once per component, and its factory receives a RetrofitProvider that reads from the same
 * AppComponent. Each public inject overload forwards to a private helper that passes some mix of
 * the cached ApiService and the Retrofit, request manager or request options fetched from the
 * AppComponent to that type's members-injector class.
 */
package co.brivedex.synapps.api;

import co.brivedex.synapps.boost.BoostFragment;
import co.brivedex.synapps.boost.BoostFragmentInjector;
import co.brivedex.synapps.deletecomment.DeleteCommentDialog;
import co.brivedex.synapps.deletecomment.DeleteCommentDialogMembersInjector;
import co.brivedex.synapps.deletepost.DeletePostDialog;
import co.brivedex.synapps.deletepost.DeletePostDialogMembersInjector;
import co.brivedex.synapps.editprofile.EditProfileFragment;
import co.brivedex.synapps.editprofile.EditProfileFragmentInjector;
import co.brivedex.synapps.logout.LogoutFragment;
import co.brivedex.synapps.logout.LogoutFragmentInjector;
import co.brivedex.synapps.promotepost.PromotePostFragment;
import co.brivedex.synapps.promotepost.PromotePostFragmentInjector;
import co.brivedex.synapps.activities.ForgotPassword.ForgotPassword;
import co.brivedex.synapps.activities.ForgotPassword.ForgotPasswordMembersInjector;
import co.brivedex.synapps.activities.SubmitForgotPassword.SubmitForgotPassword;
import co.brivedex.synapps.activities.SubmitForgotPassword.SubmitForgotPasswordMembersInjector;
import co.brivedex.synapps.activities.changePassword.ChangePassword;
import co.brivedex.synapps.activities.changePassword.ChangePasswordMembersInjector;
import co.brivedex.synapps.activities.chats.Chats;
import co.brivedex.synapps.activities.chats.ChatsMembersInjector;
import co.brivedex.synapps.activities.createPost.CreateImagePost;
import co.brivedex.synapps.activities.createPost.CreateImagePostMembersInjector;
import co.brivedex.synapps.activities.createPost.CreateVideoPost;
import co.brivedex.synapps.activities.createPost.CreateVideoPostMembersInjector;
import co.brivedex.synapps.activities.editProfile.EditProfile;
import co.brivedex.synapps.activities.editProfile.EditProfileInjector;
import co.brivedex.synapps.activities.imageCircleCropper.ImageCircleCropper;
import co.brivedex.synapps.activities.imageCircleCropper.ImageCircleCropper_MembersInjector;
import co.brivedex.synapps.activities.pickerIVG.PickerIVG;
import co.brivedex.synapps.activities.pickerIVG.PickerIVG_MembersInjector;
import co.brivedex.synapps.activities.registerLocation.RegisterLocation;
import co.brivedex.synapps.activities.registerLocation.RegisterLocationMembersInjector;
import co.brivedex.synapps.activities.registerLocation.UpdateLocation;
import co.brivedex.synapps.activities.registerLocation.UpdateLocationMembersInjector;
import co.brivedex.synapps.activities.registerProfile.RegisterProfile;
import co.brivedex.synapps.activities.registerProfile.RegisterProfile_MembersInjector;
import co.brivedex.synapps.activities.rules.Rules;
import co.brivedex.synapps.activities.rules.Rules_MembersInjector;
import co.brivedex.synapps.activities.saleWall.SaleWall;
import co.brivedex.synapps.activities.saleWall.SaleWall_MembersInjector;
import co.brivedex.synapps.activities.searchCity.SearchCity;
import co.brivedex.synapps.activities.searchCity.SearchCity_MembersInjector;
import co.brivedex.synapps.activities.singleChat.SingleChat;
import co.brivedex.synapps.activities.singleChat.SingleChat_MembersInjector;
import co.brivedex.synapps.activities.tagPeople.TagPeople;
import co.brivedex.synapps.activities.tagPeople.TagPeopleMembersInjector;
import co.brivedex.synapps.activities.verifyEmail.VerifyEmail;
import co.brivedex.synapps.activities.verifyEmail.VerifyEmailMembersInjector;
import co.brivedex.synapps.activities.verifyPhone.VerifyPhone;
import co.brivedex.synapps.activities.verifyPhone.VerifyPhoneInjector;
import co.brivedex.synapps.dialogs.blockUnblockDialog.BlockUnblockDialog;
import co.brivedex.synapps.dialogs.blockUnblockDialog.BlockUnblockDialogInjector;
import co.brivedex.synapps.dialogs.reportPostDialog.ReportPostDialog;
import co.brivedex.synapps.dialogs.reportPostDialog.ReportPostDialogMembersInjector;
import co.brivedex.synapps.dialogs.switchToBusinessAccountDialog.SwitchToBusinessAccountDialog;
import co.brivedex.synapps.dialogs.switchToBusinessAccountDialog.SwitchToBusinessAccountDialogMembersInjector;
import co.brivedex.synapps.fragments.blockedUsersFragment.BlockedUsersFragment;
import co.brivedex.synapps.fragments.blockedUsersFragment.BlockedUsersFragment_MembersInjector;
import co.brivedex.synapps.fragments.bookMarkFragment.BookMarkFragment;
import co.brivedex.synapps.fragments.bookMarkFragment.BookMarkFragment_MembersInjector;
import co.brivedex.synapps.fragments.commentsFragment.CommentsActivity;
import co.brivedex.synapps.fragments.commentsFragment.CommentsActivityInjector;
import co.brivedex.synapps.fragments.commentsFragment.CommentsFragment;
import co.brivedex.synapps.fragments.commentsFragment.CommentsFragmentInjector;
import co.brivedex.synapps.fragments.customerProfileFragment.CustomerProfileActivity;
import co.brivedex.synapps.fragments.customerProfileFragment.CustomerProfileActivityMembersInjector;
import co.brivedex.synapps.fragments.customerProfileFragment.CustomerProfileFragment;
import co.brivedex.synapps.fragments.customerProfileFragment.CustomerProfileFragmentMembersInjector;
import co.brivedex.synapps.fragments.directFragment.DirectFragment;
import co.brivedex.synapps.fragments.directFragment.DirectFragment_MembersInjector;
import co.brivedex.synapps.fragments.editPostFragment.EditPostActivity;
import co.brivedex.synapps.fragments.editPostFragment.EditPostActivity_MembersInjector;
import co.brivedex.synapps.fragments.editPostFragment.EditPostFragment;
import co.brivedex.synapps.fragments.editPostFragment.EditPostFragment_MembersInjector;
import co.brivedex.synapps.fragments.hashTagFragment.HashTagActivity;
import co.brivedex.synapps.fragments.hashTagFragment.HashTagActivity_MembersInjector;
import co.brivedex.synapps.fragments.hashTagFragment.HashTagFragment;
import co.brivedex.synapps.fragments.hashTagFragment.HashTagFragment_MembersInjector;
import co.brivedex.synapps.fragments.homeFragment.HomeFragment;
import co.brivedex.synapps.fragments.homeFragment.HomeFragment_MembersInjector;
import co.brivedex.synapps.fragments.likerFragment.ShowLikerActivity;
import co.brivedex.synapps.fragments.likerFragment.ShowLikerActivity_MembersInjector;
import co.brivedex.synapps.fragments.likerFragment.ShowLikerFragment;
import co.brivedex.synapps.fragments.likerFragment.ShowLikerFragment_MembersInjector;
import co.brivedex.synapps.fragments.loginFragment.LoginFragment;
import co.brivedex.synapps.fragments.loginFragment.LoginFragment_MembersInjector;
import co.brivedex.synapps.fragments.mapAroundFragment.MapAroundActivity;
import co.brivedex.synapps.fragments.mapAroundFragment.MapAroundActivity_MembersInjector;
import co.brivedex.synapps.fragments.mapAroundFragment.MapAroundFragment;
import co.brivedex.synapps.fragments.mapAroundFragment.MapAroundFragment_MembersInjector;
import co.brivedex.synapps.fragments.myLikesFragment.MyLikesFragment;
import co.brivedex.synapps.fragments.myLikesFragment.MyLikesFragment_MembersInjector;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileActivity;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileActivityInjector;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileFragment;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileFragmentInjector;
import co.brivedex.synapps.fragments.pendingRequestFragment.PendingRequestFragment;
import co.brivedex.synapps.fragments.pendingRequestFragment.PendingRequestFragment_MembersInjector;
import co.brivedex.synapps.fragments.pickerGalleryFragment.PickerGalleryFragment;
import co.brivedex.synapps.fragments.pickerGalleryFragment.PickerGalleryFragment_MembersInjector;
import co.brivedex.synapps.fragments.postsFragments.PostGridFragment;
import co.brivedex.synapps.fragments.postsFragments.PostGridFragmentMembersInjector;
import co.brivedex.synapps.fragments.postsFragments.PostVerticalFragment;
import co.brivedex.synapps.fragments.postsFragments.PostVerticalFragmentMembersInjector;
import co.brivedex.synapps.fragments.searchChildFragment.SearchChildFragment;
import co.brivedex.synapps.fragments.searchChildFragment.SearchChildFragmentMembersInjector;
import co.brivedex.synapps.fragments.searchFragment.SearchFragment;
import co.brivedex.synapps.fragments.searchFragment.SearchFragmentMembersInjector;
import co.brivedex.synapps.fragments.searchUsernameFragment.SearchUsernameActivity;
import co.brivedex.synapps.fragments.searchUsernameFragment.SearchUsernameActivityMembersInjector;
import co.brivedex.synapps.fragments.searchUsernameFragment.SearchUsernameFragment;
import co.brivedex.synapps.fragments.searchUsernameFragment.SearchUsernameFragmentMembersInjector;
import co.brivedex.synapps.fragments.settingFragment.SettingFragment;
import co.brivedex.synapps.fragments.settingFragment.SettingFragment_MembersInjector;
import co.brivedex.synapps.fragments.showFollowersFragment.ShowFollowersActivity;
import co.brivedex.synapps.fragments.showFollowersFragment.ShowFollowersActivityMembersInjector;
import co.brivedex.synapps.fragments.showFollowersFragment.ShowFollowersFragment;
import co.brivedex.synapps.fragments.showFollowersFragment.ShowFollowersFragmentMembersInjector;
import co.brivedex.synapps.fragments.showFollowingsFragment.ShowFollowingsActivity;
import co.brivedex.synapps.fragments.showFollowingsFragment.ShowFollowingsActivityMembersInjector;
import co.brivedex.synapps.fragments.showFollowingsFragment.ShowFollowingsFragment;
import co.brivedex.synapps.fragments.showFollowingsFragment.ShowFollowingsFragmentMembersInjector;
import co.brivedex.synapps.fragments.signUpFragment.SignUpEmailFragment;
import co.brivedex.synapps.fragments.signUpFragment.SignUpEmailFragment_MembersInjector;
import co.brivedex.synapps.fragments.signUpFragment.SignUpPhoneFragment;
import co.brivedex.synapps.fragments.signUpFragment.SignUpPhoneFragment_MembersInjector;
import co.brivedex.synapps.fragments.singlePostFragment.SinglePostActivity;
import co.brivedex.synapps.fragments.singlePostFragment.SinglePostActivityMembersInjector;
import co.brivedex.synapps.fragments.singlePostFragment.SinglePostFragment;
import co.brivedex.synapps.fragments.singlePostFragment.SinglePostFragmentMembersInjector;
import co.brivedex.synapps.fragments.suggestionsFragment.SuggestionsFragment;
import co.brivedex.synapps.fragments.suggestionsFragment.SuggestionsFragment_MembersInjector;
import co.brivedex.synapps.fragments.tagsFragment.TagsFragment;
import co.brivedex.synapps.fragments.tagsFragment.TagsFragment_MembersInjector;
import co.brivedex.synapps.sheets.conversationPostSheet.ConversationPostSheet;
import co.brivedex.synapps.sheets.conversationPostSheet.ConversationPostSheet_MembersInjector;
import co.brivedex.synapps.sheets.showTagsSheet.ShowTagsSheet;
import co.brivedex.synapps.sheets.showTagsSheet.ShowTagsSheet_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Works by setting fields on instances it is handed and never constructs a target itself, so
 * callers pass an already created object. Every private helper returns the same instance it
 * received, and the public overloads drop that return value, so the caller's own reference is what
 * sees the injected fields.
 */
public final class InjectorComponent implements ComponentInjector {
    /**
     * Source of Retrofit, request manager and request options for every injection. Each private
     * helper calls the getter again on every injection instead of caching the result in a field,
     * so a target receives whatever the AppComponent returns at that moment.
     */
    private AppComponent appComponent;

    /**
     * Kept because ApiServiceFactory takes a Provider<Retrofit> rather than a Retrofit. It is
     * created once in initialize around the same AppComponent stored in appComponent, so service
     * creation and direct injection read Retrofit from one source.
     */
    private RetrofitProvider retrofitProvider;

    /**
     * Wrapped by DoubleCheck, so the first get() runs the factory and every later get() returns
     * that same ApiService. Example: injecting a HomeFragment and then a LoginFragment hands both
     * one object, built during the HomeFragment injection and reused for the LoginFragment.
     */
    private Provider<ApiService> serviceProvider;

    /**
     * Private so the only way to create a component is Builder.build, which has already checked
     * appComponent for null and filled in appModule before this constructor runs initialize.
     */
    private InjectorComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new Builder on each call; builders share no state, so two builders produce two
     * independent components, each with its own cached ApiService.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Reads the builder only here and copies references into fields, so calling setComponent again
     * on the same builder afterwards does not change this component. retrofitProvider must be
     * assigned before the factory is created because the factory receives it as an argument.
     */
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        // Built from builder.appComponent, the same object just stored in the appComponent field,
        // so the factory and the injection helpers query one AppComponent.
        this.retrofitProvider = new RetrofitProvider(builder.appComponent);
        // DoubleCheck.provider defers the factory until the first get() and then caches its result
        // with thread-safe double-checked locking. Nothing is built on this line, so a component
        // whose targets never take a service never creates an ApiService at all.
        this.serviceProvider =
                DoubleCheck.provider(
                        ApiServiceFactory.create(builder.appModule, retrofitProvider));
    }

    /**
     * Sets two fields in a fixed order: the shared ApiService, then the Retrofit. If getRetrofit
     * returns null, checkNotNull throws NullPointerException with the given message after the
     * service is already set, leaving the instance with only its first dependency.
     */
    private ForgotPassword injectForgotPassword(ForgotPassword instance) {
        // Whichever target first calls serviceProvider.get() on this component is the one that
        // runs ApiServiceFactory; if that factory throws here, nothing has been set on the
        // instance yet.
        ForgotPasswordMembersInjector.injectService(instance, serviceProvider.get());
        ForgotPasswordMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the same two values as ForgotPassword through its own injector class; because the
     * service is cached, a ForgotPassword and a SubmitForgotPassword injected by one component
     * hold the same ApiService object.
     */
    private SubmitForgotPassword injectSubmitForgotPassword(SubmitForgotPassword instance) {
        SubmitForgotPasswordMembersInjector.injectService(instance, serviceProvider.get());
        SubmitForgotPasswordMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectApiService here rather than injectService; the helper name
     * differs per target, but the value is always the single serviceProvider result.
     */
    private ChangePassword injectChangePassword(ChangePassword instance) {
        ChangePasswordMembersInjector.injectApiService(instance, serviceProvider.get());
        ChangePasswordMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes three values in the order service, Retrofit, request manager. Each checkNotNull can
     * stop the sequence partway: a null request manager throws only after the service and Retrofit
     * are already set on the instance.
     */
    private Chats injectChats(Chats instance) {
        ChatsMembersInjector.injectApiService(instance, serviceProvider.get());
        ChatsMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        // getRequestManager is called on each injection, not read from a field, so two Chats
        // injected at different times each receive what the AppComponent returns at their own
        // call.
        ChatsMembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The value passed to injectRepository is the cached ApiService itself; no separate repository
     * object is created here.
     */
    private CreateImagePost injectCreateImagePost(CreateImagePost instance) {
        CreateImagePostMembersInjector.injectRepository(instance, serviceProvider.get());
        CreateImagePostMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        CreateImagePostMembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Mirrors CreateImagePost with the service passed through injectApi: service, then Retrofit,
     * then request manager, each AppComponent getter checked for null before its value is set.
     */
    private CreateVideoPost injectCreateVideoPost(CreateVideoPost instance) {
        CreateVideoPostMembersInjector.injectApi(instance, serviceProvider.get());
        CreateVideoPostMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        CreateVideoPostMembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The request manager goes in through injectImageLoader; the value is exactly what
     * getRequestManager returns, after the null check.
     */
    private EditProfile injectEditProfile(EditProfile instance) {
        EditProfileInjector.injectApi(instance, serviceProvider.get());
        EditProfileInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        EditProfileInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Needs only the service and Retrofit, so a null request manager from the AppComponent would
     * not affect this injection.
     */
    private ImageCircleCropper injectImageCircleCropper(ImageCircleCropper instance) {
        ImageCircleCropper_MembersInjector.injectApiService(instance, serviceProvider.get());
        ImageCircleCropper_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes no ApiService, so injecting a PickerIVG never triggers creation of the cached service.
     * It is the only target here that reads getRequestOptions, and a null request options value
     * throws after the request manager is already set.
     */
    private PickerIVG injectPickerIVG(PickerIVG instance) {
        PickerIVG_MembersInjector.injectGlideRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        // The request options come from the AppComponent on every call, like the other getters,
        // and are not stored on this component.
        PickerIVG_MembersInjector.injectRequestOptions(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestOptions(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the service and Retrofit; UpdateLocation below takes the same pair through its own
     * injector class.
     */
    private RegisterLocation injectRegisterLocation(RegisterLocation instance) {
        RegisterLocationMembersInjector.injectApiService(instance, serviceProvider.get());
        RegisterLocationMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same pair as RegisterLocation, so both location screens hold the one cached ApiService from
     * this component.
     */
    private UpdateLocation injectUpdateLocation(UpdateLocation instance) {
        UpdateLocationMembersInjector.injectApiService(instance, serviceProvider.get());
        UpdateLocationMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectProfileApi; with only two dependencies, a null from
     * getRequestManager would not affect this target.
     */
    private RegisterProfile injectRegisterProfile(RegisterProfile instance) {
        RegisterProfile_MembersInjector.injectProfileApi(instance, serviceProvider.get());
        RegisterProfile_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the service and Retrofit only; if getRetrofit returns null, the exception carries the
     * message shown and the service field is already set.
     */
    private Rules injectRules(Rules instance) {
        Rules_MembersInjector.injectApiService(instance, serviceProvider.get());
        Rules_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectApi, followed by Retrofit; no request manager is read for
     * this target.
     */
    private SaleWall injectSaleWall(SaleWall instance) {
        SaleWall_MembersInjector.injectApi(instance, serviceProvider.get());
        SaleWall_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Because getRetrofit is queried on every injection, a SearchCity injected later receives
     * whatever Retrofit the AppComponent returns at that later time.
     */
    private SearchCity injectSearchCity(SearchCity instance) {
        SearchCity_MembersInjector.injectApiService(instance, serviceProvider.get());
        SearchCity_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the same three values as Chats in the same order, so both chat screens share the
     * cached ApiService of this component.
     */
    private SingleChat injectSingleChat(SingleChat instance) {
        SingleChat_MembersInjector.injectApiService(instance, serviceProvider.get());
        SingleChat_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        SingleChat_MembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectUserRepository and the request manager through
     * injectGlide; the values are the shared service and the AppComponent's request manager,
     * whatever the helper names say.
     */
    private TagPeople injectTagPeople(TagPeople instance) {
        TagPeopleMembersInjector.injectUserRepository(instance, serviceProvider.get());
        TagPeopleMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        TagPeopleMembersInjector.injectGlide(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectUserRepository, the same helper name TagPeople uses,
     * followed by Retrofit; no request manager.
     */
    private VerifyEmail injectVerifyEmail(VerifyEmail instance) {
        VerifyEmailMembersInjector.injectUserRepository(instance, serviceProvider.get());
        VerifyEmailMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * VerifyPhoneInjector uses setter-style names, setApiService and setRetrofit, but the inputs
     * and their order match the other two-value targets.
     */
    private VerifyPhone injectVerifyPhone(VerifyPhone instance) {
        VerifyPhoneInjector.setApiService(instance, serviceProvider.get());
        VerifyPhoneInjector.setRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the service through injectService and then Retrofit; DeletePostDialog below follows
     * the same pattern.
     */
    private DeleteCommentDialog injectDeleteCommentDialog(DeleteCommentDialog instance) {
        DeleteCommentDialogMembersInjector.injectService(instance, serviceProvider.get());
        DeleteCommentDialogMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * A dialog injected repeatedly receives the same cached service each time, while getRetrofit
     * is queried again on each injection.
     */
    private DeletePostDialog injectDeletePostDialog(DeletePostDialog instance) {
        DeletePostDialogMembersInjector.injectService(instance, serviceProvider.get());
        DeletePostDialogMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The value passed to injectDataManager is the cached ApiService; no separate data manager
     * object is created here.
     */
    private LogoutFragment injectLogoutFragment(LogoutFragment instance) {
        LogoutFragmentInjector.injectDataManager(instance, serviceProvider.get());
        LogoutFragmentInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Like BoostFragment and EditProfileFragment below, takes the service through
     * injectDataManager and then Retrofit, with no request manager.
     */
    private PromotePostFragment injectPromotePostFragment(PromotePostFragment instance) {
        PromotePostFragmentInjector.injectDataManager(instance, serviceProvider.get());
        PromotePostFragmentInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The same two inputs as PromotePostFragment, passed through its own injector class.
     */
    private BoostFragment injectBoostFragment(BoostFragment instance) {
        BoostFragmentInjector.injectDataManager(instance, serviceProvider.get());
        BoostFragmentInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes only the service and Retrofit, unlike the EditProfile activity above, which also
     * receives the request manager through injectImageLoader.
     */
    private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
        EditProfileFragmentInjector.injectDataManager(instance, serviceProvider.get());
        EditProfileFragmentInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectRepository, then Retrofit.
     */
    private BlockUnblockDialog injectBlockUnblockDialog(BlockUnblockDialog instance) {
        BlockUnblockDialogInjector.injectRepository(instance, serviceProvider.get());
        BlockUnblockDialogInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * If this is the first target on the component to need a service and the factory throws, the
     * dialog receives neither value.
     */
    private ReportPostDialog injectReportPostDialog(ReportPostDialog instance) {
        ReportPostDialogMembersInjector.injectRepository(instance, serviceProvider.get());
        ReportPostDialogMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the same repository-then-Retrofit pair as the other dialogs.
     */
    private SwitchToBusinessAccountDialog injectSwitchToBusinessAccountDialog(SwitchToBusinessAccountDialog instance) {
        SwitchToBusinessAccountDialogMembersInjector.injectRepository(instance, serviceProvider.get());
        SwitchToBusinessAccountDialogMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes three inputs: the service through injectDataManager, then Retrofit, then the request
     * manager, each getter checked before its value is set.
     */
    private BlockedUsersFragment injectBlockedUsersFragment(BlockedUsersFragment instance) {
        BlockedUsersFragment_MembersInjector.injectDataManager(instance, serviceProvider.get());
        BlockedUsersFragment_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        BlockedUsersFragment_MembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the same three inputs in the same order as BlockedUsersFragment.
     */
    private BookMarkFragment injectBookMarkFragment(BookMarkFragment instance) {
        BookMarkFragment_MembersInjector.injectDataManager(instance, serviceProvider.get());
        BookMarkFragment_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        BookMarkFragment_MembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * injectApiService here is passed the Retrofit from getRetrofit, while the ApiService itself
     * goes in through injectDataManager; match values by the argument passed, not by the helper
     * name.
     */
    private CommentsActivity injectCommentsActivity(CommentsActivity instance) {
        CommentsActivityInjector.injectDataManager(instance, serviceProvider.get());
        CommentsActivityInjector.injectApiService(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        CommentsActivityInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Uses the same mapping as CommentsActivity: the service through injectDataManager, the
     * Retrofit through injectApiService, then the request manager.
     */
    private CommentsFragment injectCommentsFragment(CommentsFragment instance) {
        CommentsFragmentInjector.injectDataManager(instance, serviceProvider.get());
        CommentsFragmentInjector.injectApiService(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        CommentsFragmentInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectApiService, Retrofit through injectRetrofit, and the
     * request manager through injectGlide.
     */
    private CustomerProfileActivity injectCustomerProfileActivity(CustomerProfileActivity instance) {
        CustomerProfileActivityMembersInjector.injectApiService(instance, serviceProvider.get());
        CustomerProfileActivityMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        CustomerProfileActivityMembersInjector.injectGlide(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the same three values as the activity under different names: the service through
     * injectProfileRepository, Retrofit through injectApiClient and the request manager through
     * injectImageLoader.
     */
    private CustomerProfileFragment injectCustomerProfileFragment(CustomerProfileFragment instance) {
        CustomerProfileFragmentMembersInjector.injectProfileRepository(instance, serviceProvider.get());
        CustomerProfileFragmentMembersInjector.injectApiClient(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        CustomerProfileFragmentMembersInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectRepository, then Retrofit, then the request manager
     * through injectGlide.
     */
    private DirectFragment injectDirectFragment(DirectFragment instance) {
        DirectFragment_MembersInjector.injectRepository(instance, serviceProvider.get());
        DirectFragment_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        DirectFragment_MembersInjector.injectGlide(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectPostRepository here, while EditPostFragment below passes
     * the same value through injectApi.
     */
    private EditPostActivity injectEditPostActivity(EditPostActivity instance) {
        EditPostActivity_MembersInjector.injectPostRepository(instance, serviceProvider.get());
        EditPostActivity_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        EditPostActivity_MembersInjector.injectGlide(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the service, Retrofit and request manager in that order; a null at either later step
     * leaves the earlier ones already set.
     */
    private EditPostFragment injectEditPostFragment(EditPostFragment instance) {
        EditPostFragment_MembersInjector.injectApi(instance, serviceProvider.get());
        EditPostFragment_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        EditPostFragment_MembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * HashTagActivity and HashTagFragment below take identical values through same-named helpers
     * on separate injector classes.
     */
    private HashTagActivity injectHashTagActivity(HashTagActivity instance) {
        HashTagActivity_MembersInjector.injectApi(instance, serviceProvider.get());
        HashTagActivity_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        HashTagActivity_MembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the same three inputs as HashTagActivity.
     */
    private HashTagFragment injectHashTagFragment(HashTagFragment instance) {
        HashTagFragment_MembersInjector.injectApi(instance, serviceProvider.get());
        HashTagFragment_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        HashTagFragment_MembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectPostRepository, then Retrofit, then the request manager
     * through injectGlide.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectPostRepository(instance, serviceProvider.get());
        HomeFragment_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        HomeFragment_MembersInjector.injectGlide(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The request manager goes in through injectGlideManager; ShowLikerFragment below uses the
     * same helper names.
     */
    private ShowLikerActivity injectShowLikerActivity(ShowLikerActivity instance) {
        ShowLikerActivity_MembersInjector.injectRepository(instance, serviceProvider.get());
        ShowLikerActivity_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        ShowLikerActivity_MembersInjector.injectGlideManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the same three values and helper names as ShowLikerActivity.
     */
    private ShowLikerFragment injectShowLikerFragment(ShowLikerFragment instance) {
        ShowLikerFragment_MembersInjector.injectRepository(instance, serviceProvider.get());
        ShowLikerFragment_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        ShowLikerFragment_MembersInjector.injectGlideManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes only the service and Retrofit, so it can be injected even when getRequestManager would
     * return null.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
        LoginFragment_MembersInjector.injectApiService(instance, serviceProvider.get());
        LoginFragment_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * injectPresenter receives the shared ApiService, the same value the fragment counterpart gets
     * through its own injectPresenter.
     */
    private MapAroundActivity injectMapAroundActivity(MapAroundActivity instance) {
        MapAroundActivity_MembersInjector.injectPresenter(instance, serviceProvider.get());
        MapAroundActivity_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        // The request manager is the third and last value; a null from getRequestManager throws
        // here, after the presenter and Retrofit are already set.
        MapAroundActivity_MembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The request manager goes in through injectGlideRequestManager, where the activity uses
     * injectRequestManager; the value comes from getRequestManager either way.
     */
    private MapAroundFragment injectMapAroundFragment(MapAroundFragment instance) {
        MapAroundFragment_MembersInjector.injectPresenter(instance, serviceProvider.get());
        MapAroundFragment_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        MapAroundFragment_MembersInjector.injectGlideRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectApiService, then Retrofit, then the request manager.
     */
    private MyLikesFragment injectMyLikesFragment(MyLikesFragment instance) {
        MyLikesFragment_MembersInjector.injectApiService(instance, serviceProvider.get());
        MyLikesFragment_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        MyLikesFragment_MembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectProfileRepository. MyProfileFragment takes the same values,
     * with the service through injectProfileService.
     */
    private MyProfileActivity injectMyProfileActivity(MyProfileActivity instance) {
        MyProfileActivityInjector.injectProfileRepository(instance, serviceProvider.get());
        MyProfileActivityInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        // The request manager goes in through injectGlide here and through injectRequestManager in
        // MyProfileFragment.
        MyProfileActivityInjector.injectGlide(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets the service, then Retrofit, then the request manager; each getter is checked for null
     * just before its value is set.
     */
    private MyProfileFragment injectMyProfileFragment(MyProfileFragment instance) {
        MyProfileFragmentInjector.injectProfileService(instance, serviceProvider.get());
        MyProfileFragmentInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        MyProfileFragmentInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectRepository, then Retrofit, then the request manager.
     */
    private PendingRequestFragment injectPendingRequestFragment(PendingRequestFragment instance) {
        PendingRequestFragment_MembersInjector.injectRepository(instance, serviceProvider.get());
        PendingRequestFragment_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        PendingRequestFragment_MembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Reads only the request manager; no service or Retrofit is requested, so this injection
     * neither triggers ApiService creation nor depends on getRetrofit.
     */
    private PickerGalleryFragment injectPickerGalleryFragment(PickerGalleryFragment instance) {
        PickerGalleryFragment_MembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * PostGridFragment and PostVerticalFragment below take the same three values through
     * injectDataManager, injectRetrofit and injectRequestManager.
     */
    private PostGridFragment injectPostGridFragment(PostGridFragment instance) {
        PostGridFragmentMembersInjector.injectDataManager(instance, serviceProvider.get());
        PostGridFragmentMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        PostGridFragmentMembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the same inputs as PostGridFragment through its own injector class.
     */
    private PostVerticalFragment injectPostVerticalFragment(PostVerticalFragment instance) {
        PostVerticalFragmentMembersInjector.injectDataManager(instance, serviceProvider.get());
        PostVerticalFragmentMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        PostVerticalFragmentMembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectDataManager, then Retrofit, then the request manager;
     * SearchFragment below matches it.
     */
    private SearchChildFragment injectSearchChildFragment(SearchChildFragment instance) {
        SearchChildFragmentMembersInjector.injectDataManager(instance, serviceProvider.get());
        SearchChildFragmentMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        SearchChildFragmentMembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the same three inputs as SearchChildFragment.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
        SearchFragmentMembersInjector.injectDataManager(instance, serviceProvider.get());
        SearchFragmentMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        SearchFragmentMembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The request manager goes in through injectGlideRequests; the fragment form below uses the
     * same helper names.
     */
    private SearchUsernameActivity injectSearchUsernameActivity(SearchUsernameActivity instance) {
        SearchUsernameActivityMembersInjector.injectRepository(instance, serviceProvider.get());
        SearchUsernameActivityMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        SearchUsernameActivityMembersInjector.injectGlideRequests(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the same three values and helper names as SearchUsernameActivity.
     */
    private SearchUsernameFragment injectSearchUsernameFragment(SearchUsernameFragment instance) {
        SearchUsernameFragmentMembersInjector.injectRepository(instance, serviceProvider.get());
        SearchUsernameFragmentMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        SearchUsernameFragmentMembersInjector.injectGlideRequests(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the service and Retrofit only.
     */
    private SettingFragment injectSettingFragment(SettingFragment instance) {
        SettingFragment_MembersInjector.injectApiService(instance, serviceProvider.get());
        SettingFragment_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The request manager goes in through injectGlide here, while ShowFollowersFragment below uses
     * injectRequestManager.
     */
    private ShowFollowersActivity injectShowFollowersActivity(ShowFollowersActivity instance) {
        ShowFollowersActivityMembersInjector.injectApiService(instance, serviceProvider.get());
        ShowFollowersActivityMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        ShowFollowersActivityMembersInjector.injectGlide(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the service, Retrofit and request manager, in that order.
     */
    private ShowFollowersFragment injectShowFollowersFragment(ShowFollowersFragment instance) {
        ShowFollowersFragmentMembersInjector.injectApiService(instance, serviceProvider.get());
        ShowFollowersFragmentMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        ShowFollowersFragmentMembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectApiService, then Retrofit, then the request manager
     * through injectGlide.
     */
    private ShowFollowingsActivity injectShowFollowingsActivity(ShowFollowingsActivity instance) {
        ShowFollowingsActivityMembersInjector.injectApiService(instance, serviceProvider.get());
        ShowFollowingsActivityMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        ShowFollowingsActivityMembersInjector.injectGlide(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Uses the same helper names as its activity, injectGlide included, unlike
     * ShowFollowersFragment.
     */
    private ShowFollowingsFragment injectShowFollowingsFragment(ShowFollowingsFragment instance) {
        ShowFollowingsFragmentMembersInjector.injectApiService(instance, serviceProvider.get());
        ShowFollowingsFragmentMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        ShowFollowingsFragmentMembersInjector.injectGlide(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectAuthService, then Retrofit; no request manager.
     */
    private SignUpEmailFragment injectSignUpEmailFragment(SignUpEmailFragment instance) {
        SignUpEmailFragment_MembersInjector.injectAuthService(instance, serviceProvider.get());
        SignUpEmailFragment_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the same two values through the same helper names as SignUpEmailFragment.
     */
    private SignUpPhoneFragment injectSignUpPhoneFragment(SignUpPhoneFragment instance) {
        SignUpPhoneFragment_MembersInjector.injectAuthService(instance, serviceProvider.get());
        SignUpPhoneFragment_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectPostService, then Retrofit, then the request manager
     * through injectGlide.
     */
    private SinglePostActivity injectSinglePostActivity(SinglePostActivity instance) {
        SinglePostActivityMembersInjector.injectPostService(instance, serviceProvider.get());
        SinglePostActivityMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        SinglePostActivityMembersInjector.injectGlide(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Uses the same helper names as SinglePostActivity.
     */
    private SinglePostFragment injectSinglePostFragment(SinglePostFragment instance) {
        SinglePostFragmentMembersInjector.injectPostService(instance, serviceProvider.get());
        SinglePostFragmentMembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        SinglePostFragmentMembersInjector.injectGlide(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectDataManager, then Retrofit, then the request manager
     * through injectGlide.
     */
    private SuggestionsFragment injectSuggestionsFragment(SuggestionsFragment instance) {
        SuggestionsFragment_MembersInjector.injectDataManager(instance, serviceProvider.get());
        SuggestionsFragment_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        SuggestionsFragment_MembersInjector.injectGlide(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Takes the same three inputs and helper names as SuggestionsFragment.
     */
    private TagsFragment injectTagsFragment(TagsFragment instance) {
        TagsFragment_MembersInjector.injectDataManager(instance, serviceProvider.get());
        TagsFragment_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        TagsFragment_MembersInjector.injectGlide(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The service goes in through injectRepository, then Retrofit, then the request manager.
     */
    private ConversationPostSheet injectConversationPostSheet(
            ConversationPostSheet instance) {
        ConversationPostSheet_MembersInjector.injectRepository(instance, serviceProvider.get());
        ConversationPostSheet_MembersInjector.injectRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        ConversationPostSheet_MembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private ShowTagsSheet injectShowTagsSheet(ShowTagsSheet instance) {
        // Like PickerGalleryFragment, this sheet reads only the request manager, so it never
        // triggers ApiService creation.
        ShowTagsSheet_MembersInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The argument is passed on without a null check, and the helper's return value is dropped
     * because the fields are set on this same object. Java chooses among these overloads by the
     * argument's declared type at the call site.
     */
    @Override
    public void inject(ForgotPassword forgotPassword) {
        injectForgotPassword(forgotPassword);
    }

    @Override
    public void inject(SubmitForgotPassword submitForgotPassword) {
        injectSubmitForgotPassword(submitForgotPassword);
    }

    @Override
    public void inject(ChangePassword changePassword) {
        injectChangePassword(changePassword);
    }

    @Override
    public void inject(Chats chats) {
        injectChats(chats);
    }

    @Override
    public void inject(CreateImagePost createImagePost) {
        injectCreateImagePost(createImagePost);
    }

    @Override
    public void inject(CreateVideoPost createVideoPost) {
        injectCreateVideoPost(createVideoPost);
    }

    @Override
    public void inject(EditProfile editProfile) {
        injectEditProfile(editProfile);
    }

    @Override
    public void inject(ImageCircleCropper imageCircleCropper) {
        injectImageCircleCropper(imageCircleCropper);
    }

    /**
     * Does not call serviceProvider.get(), so it leaves the cached service uncreated if no other
     * injection has needed it.
     */
    @Override
    public void inject(PickerIVG pickerIVG) {
        injectPickerIVG(pickerIVG);
    }

    @Override
    public void inject(RegisterLocation registerLocation) {
        injectRegisterLocation(registerLocation);
    }

    @Override
    public void inject(UpdateLocation updateLocation) {
        injectUpdateLocation(updateLocation);
    }

    @Override
    public void inject(RegisterProfile registerProfile) {
        injectRegisterProfile(registerProfile);
    }

    @Override
    public void inject(Rules rules) {
        injectRules(rules);
    }

    @Override
    public void inject(SaleWall saleWall) {
        injectSaleWall(saleWall);
    }

    @Override
    public void inject(SearchCity searchCity) {
        injectSearchCity(searchCity);
    }

    @Override
    public void inject(SingleChat singleChat) {
        injectSingleChat(singleChat);
    }

    @Override
    public void inject(TagPeople tagPeople) {
        injectTagPeople(tagPeople);
    }

    @Override
    public void inject(VerifyEmail verifyEmail) {
        injectVerifyEmail(verifyEmail);
    }

    @Override
    public void inject(VerifyPhone verifyPhone) {
        injectVerifyPhone(verifyPhone);
    }

    @Override
    public void inject(DeleteCommentDialog deleteCommentDialog) {
        injectDeleteCommentDialog(deleteCommentDialog);
    }

    @Override
    public void inject(DeletePostDialog deletePostDialog) {
        injectDeletePostDialog(deletePostDialog);
    }

    @Override
    public void inject(LogoutFragment logoutFragment) {
        injectLogoutFragment(logoutFragment);
    }

    @Override
    public void inject(PromotePostFragment promotePostFragment) {
        injectPromotePostFragment(promotePostFragment);
    }

    @Override
    public void inject(BoostFragment boostFragment) {
        injectBoostFragment(boostFragment);
    }

    @Override
    public void inject(EditProfileFragment editProfileFragment) {
        injectEditProfileFragment(editProfileFragment);
    }

    @Override
    public void inject(BlockUnblockDialog blockUnblockDialog) {
        injectBlockUnblockDialog(blockUnblockDialog);
    }

    @Override
    public void inject(ReportPostDialog reportPostDialog) {
        injectReportPostDialog(reportPostDialog);
    }

    @Override
    public void inject(SwitchToBusinessAccountDialog switchToBusinessAccountDialog) {
        injectSwitchToBusinessAccountDialog(switchToBusinessAccountDialog);
    }

    @Override
    public void inject(BlockedUsersFragment blockedUsersFragment) {
        injectBlockedUsersFragment(blockedUsersFragment);
    }

    @Override
    public void inject(BookMarkFragment bookMarkFragment) {
        injectBookMarkFragment(bookMarkFragment);
    }

    /**
     * Runs the helper in which the Retrofit goes in through injectApiService and the service
     * through injectDataManager.
     */
    @Override
    public void inject(CommentsActivity commentsActivity) {
        injectCommentsActivity(commentsActivity);
    }

    @Override
    public void inject(CommentsFragment commentsFragment) {
        injectCommentsFragment(commentsFragment);
    }

    @Override
    public void inject(CustomerProfileActivity customerProfileActivity) {
        injectCustomerProfileActivity(customerProfileActivity);
    }

    @Override
    public void inject(CustomerProfileFragment customerProfileFragment) {
        injectCustomerProfileFragment(customerProfileFragment);
    }

    @Override
    public void inject(DirectFragment directFragment) {
        injectDirectFragment(directFragment);
    }

    @Override
    public void inject(EditPostActivity editPostActivity) {
        injectEditPostActivity(editPostActivity);
    }

    @Override
    public void inject(EditPostFragment editPostFragment) {
        injectEditPostFragment(editPostFragment);
    }

    @Override
    public void inject(HashTagActivity hashTagActivity) {
        injectHashTagActivity(hashTagActivity);
    }

    @Override
    public void inject(HashTagFragment hashTagFragment) {
        injectHashTagFragment(hashTagFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(ShowLikerActivity showLikerActivity) {
        injectShowLikerActivity(showLikerActivity);
    }

    @Override
    public void inject(ShowLikerFragment showLikerFragment) {
        injectShowLikerFragment(showLikerFragment);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
        injectLoginFragment(loginFragment);
    }

    @Override
    public void inject(MapAroundActivity mapAroundActivity) {
        injectMapAroundActivity(mapAroundActivity);
    }

    @Override
    public void inject(MapAroundFragment mapAroundFragment) {
        injectMapAroundFragment(mapAroundFragment);
    }

    @Override
    public void inject(MyLikesFragment myLikesFragment) {
        injectMyLikesFragment(myLikesFragment);
    }

    @Override
    public void inject(MyProfileActivity myProfileActivity) {
        injectMyProfileActivity(myProfileActivity);
    }

    @Override
    public void inject(MyProfileFragment myProfileFragment) {
        injectMyProfileFragment(myProfileFragment);
    }

    @Override
    public void inject(PendingRequestFragment pendingRequestFragment) {
        injectPendingRequestFragment(pendingRequestFragment);
    }

    /**
     * Like the PickerIVG and ShowTagsSheet overloads, this one never touches the ApiService
     * provider.
     */
    @Override
    public void inject(PickerGalleryFragment pickerGalleryFragment) {
        injectPickerGalleryFragment(pickerGalleryFragment);
    }

    @Override
    public void inject(PostGridFragment postGridFragment) {
        injectPostGridFragment(postGridFragment);
    }

    @Override
    public void inject(PostVerticalFragment postVerticalFragment) {
        injectPostVerticalFragment(postVerticalFragment);
    }

    @Override
    public void inject(SearchChildFragment searchChildFragment) {
        injectSearchChildFragment(searchChildFragment);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
        injectSearchFragment(searchFragment);
    }

    @Override
    public void inject(SearchUsernameActivity searchUsernameActivity) {
        injectSearchUsernameActivity(searchUsernameActivity);
    }

    @Override
    public void inject(SearchUsernameFragment searchUsernameFragment) {
        injectSearchUsernameFragment(searchUsernameFragment);
    }

    @Override
    public void inject(SettingFragment settingFragment) {
        injectSettingFragment(settingFragment);
    }

    @Override
    public void inject(ShowFollowersActivity showFollowersActivity) {
        injectShowFollowersActivity(showFollowersActivity);
    }

    @Override
    public void inject(ShowFollowersFragment showFollowersFragment) {
        injectShowFollowersFragment(showFollowersFragment);
    }

    @Override
    public void inject(ShowFollowingsActivity showFollowingsActivity) {
        injectShowFollowingsActivity(showFollowingsActivity);
    }

    @Override
    public void inject(ShowFollowingsFragment showFollowingsFragment) {
        injectShowFollowingsFragment(showFollowingsFragment);
    }

    @Override
    public void inject(SignUpEmailFragment signUpEmailFragment) {
        injectSignUpEmailFragment(signUpEmailFragment);
    }

    @Override
    public void inject(SignUpPhoneFragment signUpPhoneFragment) {
        injectSignUpPhoneFragment(signUpPhoneFragment);
    }

    @Override
    public void inject(SinglePostActivity singlePostActivity) {
        injectSinglePostActivity(singlePostActivity);
    }

    @Override
    public void inject(SinglePostFragment singlePostFragment) {
        injectSinglePostFragment(singlePostFragment);
    }

    @Override
    public void inject(SuggestionsFragment suggestionsFragment) {
        injectSuggestionsFragment(suggestionsFragment);
    }

    @Override
    public void inject(TagsFragment tagsFragment) {
        injectTagsFragment(tagsFragment);
    }

    @Override
    public void inject(ConversationPostSheet conversationPostSheet) {
        injectConversationPostSheet(conversationPostSheet);
    }

    @Override
    public void inject(ShowTagsSheet showTagsSheet) {
        injectShowTagsSheet(showTagsSheet);
    }

    /**
     * Adapts AppComponent.getRetrofit to Provider<Retrofit> so ApiServiceFactory can request a
     * Retrofit when it needs one; the provider holds no Retrofit itself.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {
        /**
         * Final and assigned once, from the same AppComponent the outer component uses for direct
         * injection.
         */
        private final AppComponent component;

        RetrofitProvider(AppComponent component) {
            this.component = component;
        }

        /**
         * Calls getRetrofit on every get() with no caching; a null result throws
         * NullPointerException with the same message the injection helpers use. Since
         * serviceProvider caches the ApiService, how often this runs depends on ApiServiceFactory,
         * not on the number of injections.
         */
        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(
                    component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects inputs for one component: appComponent is required, while appModule is filled with
     * a default in build.
     */
    public static final class Builder {
        /**
         * Nothing in this class assigns appModule except build, so every component built here
         * receives an ApiServiceModule created by build.
         */
        private ApiServiceModule appModule;

        /**
         * Required; assigned only by setComponent, which rejects null.
         */
        private AppComponent appComponent;

        /**
         * Private so builders are obtained only through InjectorComponent.builder().
         */
        private Builder() {
        }

        /**
         * Returns the ComponentInjector interface type. Calling build twice on one builder yields
         * two components with separate cached services but the same ApiServiceModule object, since
         * the first call stores the default in the field.
         */
        public ComponentInjector build() {
            // The default is written into the builder before the AppComponent check, so even a
            // build that then throws leaves appModule set, and a later successful build reuses
            // that object.
            if (appModule == null) {
                this.appModule = new ApiServiceModule();
            }
            if (appComponent == null) {
                // Example: calling build without setComponent throws with AppComponent's canonical
                // name followed by " must be set".
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The constructor copies what it needs, so reusing or changing the builder afterwards
            // does not alter the returned component.
            return new InjectorComponent(this);
        }

        /**
         * Sets the value for the {@code appComponent}.
         *
         * @param appComponent supplies the Retrofit and Glide instances; must not be null
         * @return builder
         */
        public Builder setComponent(AppComponent appComponent) {
            // checkNotNull without a message throws NullPointerException right here on null, so
            // the failure points at this call rather than at build. Calling it twice keeps the
            // last value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            // Returns this for chaining, as in builder().setComponent(component).build().
            return this;
        }
    }
}
