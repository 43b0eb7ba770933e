/*
 * Shows another user's profile and decides which parts are visible from a follow state that the
 * presenter reports. onCreate injects dependencies, registers on the EventBus, reads userId and
 * userName from the arguments and builds a CustomerProfilePresenter, and onViewCreated wires the
 * listeners and asks the presenter to load. The presenter answers through one show*Profile
 * callback, which stores the profile, sets followState and picks either a header-only layout or a
 * tabbed layout. The tabbed layout's children are built by a FragNavController through
 * getRootFragment. Bus events for the same user change followState afterwards, and the action
 * button, the follower lists and the posts shortcut all branch on it.
 */
package co.brivedex.synapps.fragments.customerProfileFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.DialogFactory;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.core.utils.CountFormatter;
import co.brivedex.synapps.core.utils.CustomerProfileTabLayout;
import co.brivedex.synapps.events.BlockEvent;
import co.brivedex.synapps.events.FollowEvent;
import co.brivedex.synapps.events.GalleryIndexEvent;
import co.brivedex.synapps.events.LikeCountEvent;
import co.brivedex.synapps.events.SpanCountEvent;
import co.brivedex.synapps.events.TabEvent;
import co.brivedex.synapps.events.ThemeEvent;
import co.brivedex.synapps.fragments.postsFragments.PostGridFragment;
import co.brivedex.synapps.fragments.postsFragments.PostVerticalFragment;
import co.brivedex.synapps.fragments.tagsFragment.TagsFragment;
import co.brivedex.synapps.models.ProfileResponse;
import co.brivedex.synapps.models.TypedValue2;
import co.brivedex.synapps.toast.ToastHelper;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.ncapdevi.fragnav.FragNavController;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

public class CustomerProfileFragment extends BaseFragment implements CustomerProfileTabLayout.TabItemClickListener, CustomerProfileView, FragNavController.RootFragmentListener, AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.profileView)
    ConstraintLayout profileView;
    @BindView(R.id.emptyView)
    NestedScrollView emptyView;
    @BindView(R.id.frame)
    FrameLayout frameLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.imageProfile)
    CircleImageView imageProfile;
    @BindView(R.id.nameProfile)
    AppCompatTextView nameProfile;
    @BindView(R.id.followersCount)
    AppCompatTextView followersCount;
    @BindView(R.id.postsCount)
    AppCompatTextView postsCount;
    @BindView(R.id.followingCount)
    AppCompatTextView followingCount;
    @BindView(R.id.HandleButton)
    AppCompatButton HandleButton;
    @BindView(R.id.message)
    AppCompatButton message;
    @BindView(R.id.progressHandler)
    ProgressBar progressHandler;
    @BindView(R.id.Bio)
    AppCompatTextView bio;
    @BindView(R.id.webSite)
    AppCompatTextView webSite;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tabLayout)
    CustomerProfileTabLayout profileTabLayout;

    @BindView(R.id.call)
    AppCompatButton call;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.dashView)
    View dashView;
    @BindView(R.id.title)
    AppCompatTextView title;

    private Unbinder unbinder;
    @Inject
    RequestManager imageLoader;
    @Inject
    ApiService profileRepository;
    /**
     * Holds the value of the last clicked tab: 0 grid, 1 vertical list, 2 tags, as mapped in
     * getRootFragment. It becomes the starting tab each time the controller is initialized again,
     * for example after a pull-to-refresh.
     */
    private int selectedTab = 0;
    private CustomerProfilePresenter presenter;
    @Inject
    Retrofit apiClient;
    /**
     * Null until the first profile callback. After that it is replaced by a new controller every
     * time content is shown or hidden.
     */
    private FragNavController fragNavController;
    /**
     * The bundle from onViewCreated, kept so the controller built later in a callback can restore
     * its tab stack.
     */
    private Bundle savedState;
    /**
     * True only during a pull-to-refresh, where the swipe spinner is already on screen. It stops
     * showLoading from also showing the centre progress bar.
     */
    private boolean loading = false;
    /**
     * Set only in showPublicProfile() for business accounts. The call button that uses it is
     * visible only in that case.
     */
    private String phoneNumber = "";

    private PostGridFragment postGridFragment;
    private PostVerticalFragment postVerticalFragment;
    private TagsFragment tagsFragment;

    /**
     * Both start from an empty string or the userName argument and are overwritten by
     * bindProfileData, so Message sends the loaded values once a profile has arrived.
     */
    private String imageUrl = "";
    private String userName = "";

    private int userId = 0;
    private boolean profileLoaded = false;
    /**
     * Values set by the callbacks: 0 from showUnfollowedProfile, 1 from showPublicProfile, 2 from
     * showRequestedProfile, 3 from showFollowingProfile, 4 from showFollowedProfile and 5 from
     * showBlockedProfile. The bus handlers also move between these values. Handle passes it
     * unchanged to the presenter.
     */
    private int followState = 0;
    /**
     * Starts as an empty object and is replaced by each profile callback. onDestroyView sets it to
     * null.
     */
    private ProfileResponse.UserProfile profile = new ProfileResponse.UserProfile();

    // Posts and follow lists are reachable only for public, accepted or followed profiles.
    private boolean isFollowActionAllowed() {
        // States 1, 3 and 4 are the ones whose callbacks call showPublicProfile(), so the lists
        // and the posts shortcut open only when the tabs are on screen.
        return followState == 1 || followState == 3 || followState == 4;
    }

    /**
     * Must run after ButterKnife has bound the views in onCreateView, because every line here
     * touches one. loadProfile comes last so the listeners exist before any response arrives. The
     * title keeps the argument userName, since nothing later in this class sets it again.
     */
    private void setupViews() {
        title.setText(userName);
        appBarLayout.addOnOffsetChangedListener(this);
        swipeRefresh.setOnRefreshListener(this);
        profileTabLayout.setTabs(buildTabs());
        profileTabLayout.setOnTabItemClickListener(this);
        presenter.loadProfile();
    }

    private void showMoreDialog() {
        DialogFragment bottomSheetDialogFragment = DialogFactory.customerProfile(userId);
        // requireNonNull fails fast if the fragment is no longer attached to an activity.
        bottomSheetDialogFragment.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    /**
     * Each child reference is set only when getRootFragment builds that tab, so tabs never opened
     * are still null and are skipped.
     */
    private void expandAndRefresh() {
        appBarLayout.setExpanded(true, true);
        if (postGridFragment != null) {
            postGridFragment.scrollToTop();
        }
        if (postVerticalFragment != null) {
            postVerticalFragment.scrollToTop();
        }
        if (tagsFragment != null) {
            tagsFragment.scrollToTop();
        }
    }

    @SuppressLint("CheckResult")
    private void showProfileData() {
        // Used for states 0, 2 and 5: the header is filled, then hideProfileContent removes the
        // tab area so only the header and the empty view stay visible.
        bindProfileData();
        hideProfileContent();
        profileView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void showFollowButton() {
        HandleButton.setBackgroundResource(R.drawable.background_follow_customer_profile);
        HandleButton.setText(getResources().getString(R.string.follow));
        HandleButton.setTextColor(getResources().getColor(R.color.White));
        message.setVisibility(View.GONE);
    }


    @SuppressLint("CheckResult")
    private void bindProfileData() {
        // Glide option calls change this instance in place, and their return values are dropped,
        // which is why the CheckResult lint warning is suppressed. The same drawable serves as
        // placeholder and error image, so a failed or absent photo shows the default avatar.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.dontAnimate();
        options.placeholder(R.drawable.ic_empty_profile);
        options.error(R.drawable.ic_empty_profile);
        imageUrl = profile.getProfilePhoto();
        userName = profile.getUsername();
        imageLoader.load(UrlHelper.toPublicUrl(imageUrl)).apply(options).into(imageProfile);
        // CountFormatter turns each raw count into its display text.
        postsCount.setText(CountFormatter.format(profile.getPostsCount()));
        followersCount.setText(CountFormatter.format(profile.getFollowersCount()));
        followingCount.setText((CountFormatter.format(profile.getFollowingsCount())));
        nameProfile.setText(profile.getName());
        // Bio and website are shown only when non-null and non-empty; otherwise the row is removed
        // with GONE.
        if (profile.getBio() != null && !profile.getBio().isEmpty()) {
            bio.setText(profile.getBio());
            bio.setVisibility(View.VISIBLE);
        } else {
            bio.setVisibility(View.GONE);
        }
        if (profile.getWebsite() != null && !profile.getWebsite().isEmpty()) {
            webSite.setVisibility(View.VISIBLE);
            webSite.setText(profile.getWebsite());

        } else webSite.setVisibility(View.GONE);
    }

    private void showPublicProfile() {
        // Used for states 1, 3 and 4. initialize asks getRootFragment for the starting tab, which
        // passes profile.getPosts(), so the profile must already be assigned, as every caller does
        // first. After a refresh with selectedTab 1, the new controller opens on the vertical
        // list.
        bindProfileData();
        fragNavController = new FragNavController(getChildFragmentManager(), R.id.frame);
        fragNavController.setFragmentHideStrategy(1);
        fragNavController.setRootFragmentListener(this);
        fragNavController.initialize(selectedTab, savedState);
        emptyView.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        profileTabLayout.setVisibility(View.VISIBLE);
        profileView.setVisibility(View.VISIBLE);
        dashView.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);
        // The call button appears only when getIsBusinessAccount() returns 1, and only then is
        // phoneNumber set.
        if (profile.getIsBusinessAccount() == 1) {
            call.setVisibility(View.VISIBLE);
            phoneNumber = profile.getPhone();
        } else call.setVisibility(View.GONE);
    }


    private void showRequestedButton() {
        HandleButton.setBackgroundResource(R.drawable.background_edit_profile_unfollw);
        HandleButton.setText(getResources().getString(R.string.requested));
        HandleButton.setTextColor(getResources().getColor(R.color.txtUnfollow));
        message.setVisibility(View.GONE);
    }

    private void showBlockedButton() {
        HandleButton.setBackgroundResource(R.drawable.background_follow_customer_profile);
        HandleButton.setText(getResources().getString(R.string.unblock));
        HandleButton.setTextColor(getResources().getColor(R.color.White));
        message.setVisibility(View.GONE);
    }

    private void showUnfollowButton() {
        HandleButton.setBackgroundResource(R.drawable.background_edit_profile_unfollw);
        HandleButton.setText(getResources().getString(R.string.unFollow));
        HandleButton.setTextColor(getResources().getColor(R.color.txtUnfollow));
        message.setVisibility(View.VISIBLE);
    }

    private List<TypedValue2> buildTabs() {
        List<TypedValue2> items = new ArrayList<>();
        // Each item's value is the index used by switchTab and getRootFragment. The first item is
        // the tags tab with value 2, and the last is the grid with value 0.
        items.add(new TypedValue2(2, R.drawable.ic_tags));
        items.add(new TypedValue2(1, R.drawable.ic_vertical_post));
        items.add(new TypedValue2(0, R.drawable.ic_grid_post));
        return items;
    }

    private void hideProfileContent() {
        // The post list on the current profile is emptied. The controller is replaced with one
        // that is never initialized, so no tab fragment is built until showPublicProfile() runs
        // again.
        profile.getPosts().clear();
        fragNavController = new FragNavController(getChildFragmentManager(), R.id.frame);
        fragNavController.setFragmentHideStrategy(1);
        fragNavController.setRootFragmentListener(this);
        call.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        profileTabLayout.setVisibility(View.GONE);
        dashView.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public CustomerProfileFragment() {
    }

    /**
     * onCreate reads these arguments back and fails if they are absent, so the fragment should be
     * created through this method.
     */
    public static CustomerProfileFragment newInstance(int userId, String userName) {
        CustomerProfileFragment fragment = new CustomerProfileFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putString("userName", userName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every bus handler compares an id carried by its event with presenter.getUserId() and ignores
     * events for other users. Each runs on the main thread because it changes views. This one
     * moves to state 5 and removes the tab content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Blocked(FollowEvent followEvent) {
        if (followEvent.getUserId() == presenter.getUserId()) {
            profile.setBlocked(true);
            followState = 5;
            showBlockedButton();
            hideProfileContent();
        }
    }

    /**
     * Moves to state 4 and shows the unfollow button, but does not build tab content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Followed(GalleryIndexEvent followEvent) {
        if (followEvent.getIndex() == presenter.getUserId()) {
            followState = 4;
            showUnfollowButton();
        }
    }

    /**
     * Does nothing unless isFollowActionAllowed() holds, as does Followings.
     */
    public void Followers() {
        if (isFollowActionAllowed())
            presenter.openFollowers(listener);
    }

    void Followings() {
        if (isFollowActionAllowed())
            presenter.openFollowings(listener);
    }

    void Handle() {
        // The presenter decides what the button does from the followState value alone.
        presenter.dispatchAction(followState);
    }

    void Message() {
        // Before a profile loads, imageUrl is still empty and userName is the argument value.
        ActivityLauncher.launchSingleChat(getActivity(), userId, userName, imageUrl);
    }

    public void More() {
        // Ignored until some profile callback has set profileLoaded.
        if (profileLoaded)
            showMoreDialog();
    }

    public void Posts() {
        // Collapses the app bar with animation so the tab content fills the screen.
        if (isFollowActionAllowed())
            appBarLayout.setExpanded(false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Requested(TabEvent tabEvent) {
        // Moves to state 2 and shows the requested button.
        if (tabEvent.getTab() == presenter.getUserId()) {
            followState = 2;
            showRequestedButton();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnBlocked(BlockEvent followEvent) {
        // Leaves the blocked state for state 0 and keeps the content hidden.
        if (followEvent.getUserId() == presenter.getUserId()) {
            profile.setBlocked(false);
            followState = 0;
            showFollowButton();
            hideProfileContent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnFollowedPrivate(ThemeEvent followEvent) {
        // Moves to state 0 and hides the content.
        if (followEvent.getThemeIndex() == presenter.getUserId()) {
            followState = 0;
            showFollowButton();
            hideProfileContent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnFollowedPublic(SpanCountEvent followEvent) {
        // Moves to state 1 and leaves the tab content in place.
        if (followEvent.getSpanCount() == presenter.getUserId()) {
            followState = 1;
            showFollowButton();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnRequested(LikeCountEvent tabEvent) {
        // Moves to state 0 by changing only the button, since the requested layout never showed
        // tab content.
        if (tabEvent.getCount() == presenter.getUserId()) {
            followState = 0;
            showFollowButton();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_profile, container, false);
        // The unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void hideLoading() {
        // Clears both progress indicators and ends refresh mode so later loads may show the centre
        // bar again.
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        loading = false;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before setupViews because the controller that consumes it is built only later, in
        // a profile callback.
        this.savedState = savedInstanceState;
        setupViews();
    }

    @Override
    public void showBlockedProfile(ProfileResponse.UserProfile profile) {
        // Blocked profiles get state 5, the unblock button and the header-only layout.
        profileLoaded = true;
        this.profile = profile;
        followState = 5;
        showBlockedButton();
        showProfileData();
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // An offset of 0 means the app bar is fully expanded. Pull-to-refresh is allowed only
        // then. An offset of -120, for example, disables it.
        if (Math.abs(offset) == 0)
            swipeRefresh.setEnabled(true);
        else {
            // A refresh already running is left enabled so its spinner is not cut off mid-load.
            if (swipeRefresh.isRefreshing()) return;
            swipeRefresh.setEnabled(false);
        }
    }

    @Override
    public void onTabItemClick(Object item, boolean isFirstTimeSelected) {
        // A first-time selection is skipped. Otherwise the item, which is the int value from
        // buildTabs, is stored in selectedTab so later rebuilds reopen it, and it is passed to the
        // controller.
        if (!isFirstTimeSelected) {
            selectedTab = (int) item;
            fragNavController.switchTab((int) item);
        }
    }

    @Override
    public void showToast(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // Forwards the visibility to the current child tab. Before the first profile callback the
        // controller is null, and the exception that causes is swallowed, so the call is silently
        // ignored.
        try {
            if (fragNavController.getCurrentFrag() == null)
                return;
            if (visible)
                Objects.requireNonNull(fragNavController.getCurrentFrag()).setMenuVisibility(true);
            else
                Objects.requireNonNull(fragNavController.getCurrentFrag()).setMenuVisibility(false);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showLoading() {
        // During a pull-to-refresh only the swipe spinner shows.
        if (!loading)
            progressBar.setVisibility(View.VISIBLE);
    }

    @SuppressLint("CheckResult")
    @Override
    public void showUnfollowedProfile(ProfileResponse.UserProfile profile) {
        // State 0 means no follow relation is reported for this profile, so the profile gets the
        // follow button and the header-only layout.
        profileLoaded = true;
        this.profile = profile;
        followState = 0;
        showFollowButton();
        showProfileData();
    }

    @Override
    public void showResponseError(String message) {
        // The passed message is ignored and a generic error string is shown; showRequestError does the
        // same.
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }

    public void back() {
        // Requires an attached activity and delegates to its back handling.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        EventBus.getDefault().register(this);
        // userId comes from the arguments and is the id the presenter is built with.
        userId = Objects.requireNonNull(getArguments()).getInt("userId");
        userName = getArguments().getString("userName");
        presenter = new CustomerProfilePresenter(getActivity(), profileRepository, this, userId);
    }

    @Override
    public void showPublicProfile(ProfileResponse.UserProfile profile) {
        // Public profiles get state 1, the follow button and the tabbed layout.
        profileLoaded = true;
        this.profile = profile;
        followState = 1;
        showFollowButton();
        showPublicProfile();
    }

    public void call() {
        try {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // Any exception, such as no app handling the intent, is swallowed.
            String dialString = "tel:" + phoneNumber;
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse(dialString));
            startActivity(intent);
        } catch (Exception ignored) {
        }

    }

    @Override
    public Fragment getRootFragment(int index) {
        // Maps 0 to grid, 1 to vertical list and 2 to tags. Each result is stored for
        // expandAndRefresh. Grid and vertical both receive profile.getPosts(). Any other index
        // throws.
        switch (index) {
            case 2:
                tagsFragment = TagsFragment.newInstance(false, userId);
                return tagsFragment;
            case 1:
                postVerticalFragment = PostVerticalFragment.newInstance(false, profile.getPosts(), userId);
                return postVerticalFragment;
            case 0:
                postGridFragment = PostGridFragment.newInstance(false, profile.getPosts(), userId);
                return postGridFragment;
        }
        throw new IllegalStateException("Need to send an index that we know");
    }

    @Override
    public void showRequestedProfile(ProfileResponse.UserProfile profile) {
        // Requested profiles get state 2, the requested button and the header-only layout.
        profileLoaded = true;
        this.profile = profile;
        followState = 2;
        showRequestedButton();
        showProfileData();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // the controller only exists once the profile has loaded
        if (fragNavController != null)
            fragNavController.onSaveInstanceState(outState);
    }


    @Override
    public void showFollowedProfile(ProfileResponse.UserProfile profile) {
        // Followed profiles get state 4, the unfollow button with message enabled, and the tabbed
        // layout.
        profileLoaded = true;
        this.profile = profile;
        followState = 4;
        showUnfollowButton();
        showPublicProfile();
    }

    @Override
    public void showFollowingProfile(ProfileResponse.UserProfile profile) {
        // Uses state 3 with the same button and tabbed layout as state 4.
        profileLoaded = true;
        this.profile = profile;
        followState = 3;
        showUnfollowButton();
        showPublicProfile();
    }

    @Override
    public void showRequestError(String Error) {
        // Like showResponseError, the passed text is ignored.
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public int getNumberOfRootFragments() {
        return 4;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void onToolbarClick() {
        expandAndRefresh();
    }

    @Override
    public void showHandleLoading() {
        // INVISIBLE keeps the button's space, so the layout does not shift while the progress
        // spinner takes its place. hideHandleLoading reverses this.
        HandleButton.setVisibility(View.INVISIBLE);
        progressHandler.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        profile = null;
        // The presenter is disposed and the bus handlers unregistered before the views are
        // unbound, so no later callback or event runs against null view fields.
        presenter.dispose();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void hideHandleLoading() {
        progressHandler.setVisibility(View.GONE);
        HandleButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // The flag is set before loading starts, so a showLoading call made for this load keeps
        // the centre bar hidden while the swipe spinner is shown.
        loading = true;
        presenter.loadProfile();
    }

}
