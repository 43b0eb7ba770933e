/*
 * Displays another user's profile and reacts to follow changes. onCreate injects dependencies,
 * registers with EventBus, reads userId and userName from the intent extras, creates a
 * CustomerProfilePresenter, binds views and calls init, which requests the profile. The presenter
 * answers through a show*Profile callback that stores the profile, sets followState and styles the
 * button, then builds a FragNavController with grid, vertical and tags fragments or shows a locked
 * layout. EventBus subscribers whose event value matches the presenter's user id later move
 * followState, and Handle passes it back to the presenter.
 */
package co.brivedex.synapps.fragments.customerProfileFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.base.DialogFactory;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.toast.ToastHelper;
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

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.ncapdevi.fragnav.FragNavController;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

public class CustomerProfileActivity extends BaseActivity
    implements CustomerProfileTabLayout.TabItemClickListener, CustomerProfileView,
    FragNavController.RootFragmentListener, AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener {

    // 0/1: not followed (content hidden/shown), 2: requested, 3/4: followed, 5: blocked
    private int followState;
    /**
     * True while a pull-to-refresh runs, set in onRefresh and cleared in hideLoading, so
     * showLoading leaves the centred progress bar hidden while the swipe spinner is showing.
     */
    private boolean refreshing = false;
    private int userId = 0;
    private String userName = "";
    /**
     * Set only when a business profile's content is shown; call dials whatever is here, an empty
     * string if it was never set.
     */
    private String phone = "";
    private String imageUrl = "";
    /**
     * Stays null until the first profile callback; each showProfileContent or showEmptyState call
     * replaces it with a new controller.
     */
    private FragNavController navController;
    private CustomerProfilePresenter presenter;
    /**
     * Set by every show*Profile callback; More ignores taps until it is true.
     */
    private boolean hasProfile = false;
    /**
     * Root index of the selected tab, 0 for the grid at start; passed to initialize so a rebuilt
     * controller reopens the same tab.
     */
    private int currentTab = 0;
    /**
     * Starts as an empty UserProfile, is replaced by each profile callback and is nulled in
     * onDestroy.
     */
    private ProfileResponse.UserProfile profile = new ProfileResponse.UserProfile();
    /**
     * Kept from onCreate so the controller can restore its fragments after the activity is
     * recreated; null on a fresh start.
     */
    private Bundle savedState;
    /**
     * Set by getRootFragment and used only to scroll the built tabs to top; each stays null until
     * its tab is created.
     */
    private PostGridFragment gridFragment;
    private PostVerticalFragment verticalFragment;
    private TagsFragment tagsFragment;
    AppCompatButton call;
    CustomerProfileTabLayout profileTabLayout;
    ProgressBar progressBar;

    AppBarLayout appBarLayout;
    FrameLayout frameLayout;
    AppCompatTextView title;
    ConstraintLayout profileView;
    CircleImageView imageProfile;
    AppCompatButton HandleButton;
    AppCompatButton message;
    AppCompatTextView postsCount;
    AppCompatTextView followersCount;
    AppCompatTextView followingCount;
    AppCompatTextView nameProfile;
    AppCompatTextView bio;
    AppCompatTextView webSite;
    SwipeRefreshLayout swipeRefresh;
    NestedScrollView emptyView;
    View view;
    ProgressBar progressHandler;
    View dashView;

    Retrofit retrofit;
    ApiService apiService;
    RequestManager glide;

    /**
     * True for states 1, 3 and 4 and false for 0, 2, 5 and any other value; with a pending request
     * (2), for example, a tap on the followers count does nothing.
     */
    private boolean canShowContent() {
        switch (followState) {
            case 0:
                return false;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return true;
            case 4:
                return true;
            default:
                return false;
        }
    }

    /**
     * Must run after ButterKnife.bind because it touches bound views. The title keeps the intent's
     * name, since nothing later resets it. loadProfile comes last so the listeners are in place
     * before any reply.
     */
    private void init() {

        title.setText(userName);

        appBarLayout.addOnOffsetChangedListener(this);
        swipeRefresh.setOnRefreshListener(this);
        profileTabLayout.setTabs(createTabItems());
        profileTabLayout.setOnTabItemClickListener(this);

        presenter.loadProfile();


    }

    /**
     * Expands the app bar and scrolls each tab fragment built so far; the null checks cover tabs
     * the controller has not created yet.
     */
    private void scrollAllToTop() {
        appBarLayout.setExpanded(true, true);
        if (gridFragment != null)
            gridFragment.scrollToTop();

        if (verticalFragment != null)
            verticalFragment.scrollToTop();
        if (tagsFragment != null)
            tagsFragment.scrollToTop();

    }

    /**
     * Used for the unfollowed, requested and blocked states: the header shows counts and bio, but
     * tabs and posts stay hidden behind the empty view.
     */
    @SuppressLint("CheckResult")
    private void showLockedProfile() {

        bindProfileInfo();

        showEmptyState();


        profileView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);

    }

    /**
     * Follow, requested and unblock styles hide the message button; only showUnfollowButton shows
     * it.
     */
    private void showFollowButton() {

        HandleButton.setBackgroundResource(R.drawable.background_follow_customer_profile);
        HandleButton.setText(getResources().getString(R.string.follow));
        HandleButton.setTextColor(getResources().getColor(R.color.White));
        message.setVisibility(View.GONE);


    }

    @SuppressLint("CheckResult")
    private void bindProfileInfo() {
        // Caches the photo fully on disk, skips the fade and uses the empty-profile drawable both
        // while loading and on error.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        options.dontAnimate();
        options.placeholder(R.drawable.ic_empty_profile);
        options.error(R.drawable.ic_empty_profile);


        // Overwrites the starting values, so Message later uses the profile's username and photo.
        imageUrl = profile.getProfilePhoto();

        userName = profile.getUsername();


        glide.load(UrlHelper.toPublicUrl(imageUrl)).apply(options).into(imageProfile);

        postsCount.setText(CountFormatter.format(profile.getPostsCount()));

        followersCount.setText(CountFormatter.format(profile.getFollowersCount()));
        followingCount.setText(CountFormatter.format(profile.getFollowingsCount()));
        nameProfile.setText(profile.getName());


        // Bio and website rows are hidden when null or empty rather than left showing an earlier
        // profile's text.
        if (profile.getBio()!=null&&!profile.getBio().isEmpty()) {
            bio.setText(profile.getBio());
            bio.setVisibility(View.VISIBLE);
        }
        else
            bio.setVisibility(View.GONE);

        if (profile.getWebsite()!=null&&!profile.getWebsite().isEmpty()) {

        webSite.setVisibility(View.VISIBLE);
        webSite.setText(profile.getWebsite());
        }
        else
            webSite.setVisibility(View.GONE);

    }

    private void showProfileContent() {
        bindProfileInfo();

        // A new controller is built on every call, refreshes included, and initialize opens
        // currentTab using savedState.
        navController = new FragNavController(getSupportFragmentManager(), R.id.frame);
        navController.setFragmentHideStrategy(1);
        navController.setRootFragmentListener(this);
        navController.initialize(currentTab, savedState);

        emptyView.setVisibility(View.GONE);

        view.setVisibility(View.VISIBLE);
        profileTabLayout.setVisibility(View.VISIBLE);
        profileView.setVisibility(View.VISIBLE);
        dashView.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);
        if (profile.getIsBusinessAccount() == 1) {
            call.setVisibility(View.VISIBLE);
            phone = profile.getPhone();
        } else
            call.setVisibility(View.GONE);

    }

    private void showRequestedButton() {

        HandleButton.setBackgroundResource(R.drawable.background_edit_profile_unfollw);
        HandleButton.setText(getResources().getString(R.string.requested));
        HandleButton.setTextColor(getResources().getColor(R.color.txtUnfollow));

        message.setVisibility(View.GONE);
    }

    private void showUnblockButton() {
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

    /**
     * Icons are listed tags, vertical, grid, with the values 2, 1 and 0, which equal
     * getRootFragment's cases for those same fragments.
     */
    private List<TypedValue2> createTabItems() {
        List<TypedValue2> tabItems = new ArrayList<>();
        tabItems.add(new TypedValue2(2, R.drawable.ic_tags));
        tabItems.add(new TypedValue2(1, R.drawable.ic_vertical_post));
        tabItems.add(new TypedValue2(0, R.drawable.ic_grid_post));
        return tabItems;
    }

    /**
     * Clears the loaded posts, then builds a controller without calling initialize, so no tab
     * fragment is created; the tab bar, divider, frame and call button are hidden.
     */
    private void showEmptyState() {
        profile.getPosts().clear();

        navController = new FragNavController(getSupportFragmentManager(), R.id.frame);
        navController.setFragmentHideStrategy(1);
        navController.setRootFragmentListener(this);


        call.setVisibility(View.GONE);


        view.setVisibility(View.GONE);
        profileTabLayout.setVisibility(View.GONE);
        dashView.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);

    }

    /**
     * Each event subscriber compares one value of its event with the presenter's user id and
     * ignores events for other users; this one moves to the blocked state (5) and hides all
     * content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Blocked(FollowEvent event) {
        if (event.getUserId() == presenter.getUserId()) {
            profile.setBlocked(true);
            followState = 5;
            showUnblockButton();
            showEmptyState();
        }
    }

    /**
     * Moves to the followed state (4), which unlocks the counts but does not rebuild the tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Followed(GalleryIndexEvent event) {
        if (event.getIndex() == presenter.getUserId()) {
            followState = 4;
            showUnfollowButton();
        }
    }

    public void Followers() {
        if (canShowContent())
            presenter.openFollowers(null);
    }

    public void Followings() {
        if (canShowContent())
            presenter.openFollowings(null);
    }

    /**
     * The presenter decides the action from the current followState.
     */
    public void Handle() {
        presenter.dispatchAction(followState);
    }

    /**
     * Until a profile is bound this uses the intent's userName and an empty imageUrl.
     */
    public void Message() {
        ActivityLauncher.launchSingleChat(this, userId, userName, imageUrl);
    }

    public void More() {
        if (hasProfile)
            showMoreDialog();
    }

    public void Posts() {
        if (canShowContent())
            appBarLayout.setExpanded(false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Requested(TabEvent event) {
        if (event.getTab() == presenter.getUserId()) {
            followState = 2;
            showRequestedButton();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnBlocked(BlockEvent event) {
        if (event.getUserId() == presenter.getUserId()) {
            profile.setBlocked(false);
            followState = 0;
            showFollowButton();
            showEmptyState();
        }
    }

    /**
     * A private unfollow (0) also hides the content, whereas UnFollowedPublic keeps it visible
     * with state 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnFollowedPrivate(ThemeEvent event) {
        if (event.getThemeIndex() == presenter.getUserId()) {
            followState = 0;
            showFollowButton();
            showEmptyState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnFollowedPublic(SpanCountEvent event) {
        if (event.getSpanCount() == presenter.getUserId()) {
            followState = 1;
            showFollowButton();
        }
    }

    /**
     * Cancelling a request returns to state 0 and the follow button; the layout is already locked,
     * so nothing else changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnRequested(LikeCountEvent event) {
        if (event.getCount() == presenter.getUserId()) {
            followState = 0;
            showFollowButton();
        }
    }

    void showMoreDialog() {
        DialogFragment dialog = DialogFactory.customerProfile(userId);

        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public void hideLoading() {
        refreshing = false;
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showBlockedProfile(ProfileResponse.UserProfile profile) {
        hasProfile = true;
        this.profile = profile;
        followState = 5;
        showUnblockButton();
        showLockedProfile();
    }

    /**
     * Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0). At an offset
     * of -120, for example, it is disabled unless a refresh is already running, so a refresh in
     * progress is never switched off midway.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout1, int verticalOffset) {
        if (Math.abs(verticalOffset) == 0)
            swipeRefresh.setEnabled(true);
        else if (!swipeRefresh.isRefreshing())
            swipeRefresh.setEnabled(false);

    }

    /**
     * Reselecting the current tab does nothing; otherwise the tab value is cast to int, remembered
     * for the next rebuild and switched to.
     */
    @Override
    public void onTabItemClick(Object tab, boolean wasSelected) {
        if (!wasSelected) {
            currentTab = (int) tab;
            navController.switchTab(currentTab);
        }
    }

    @Override
    public void showToast(String message) {
        ToastHelper.showToast(this, message, false);
    }

    /**
     * Skips the centred bar during pull-to-refresh, since the swipe layout shows its own spinner.
     */
    @Override
    public void showLoading() {
        if (!refreshing)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint("CheckResult")
    public void showUnfollowedProfile(ProfileResponse.UserProfile profile) {

        hasProfile = true;
        this.profile = profile;
        followState = 0;
        showFollowButton();
        showLockedProfile();


    }

    /**
     * Ignores the error text and shows the generic onError string, as showResponseError does.
     */
    @Override
    public void showRequestError(String error) {
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    @Override
    public void showPublicProfile(ProfileResponse.UserProfile profile) {
        hasProfile = true;
        this.profile = profile;
        followState = 1;
        showFollowButton();
        showProfileContent();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed; any exception, such as no app handling the intent, is dropped.
     */
    public void call() {
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phone));
            startActivity(callIntent);

        } catch (Exception e) {
        }
    }

    /**
     * Builds a fresh fragment for index 0 (grid), 1 (vertical) or 2 (tags) and keeps it for
     * scrollAllToTop; grid and vertical get the profile's posts list, and any other index throws.
     */
    @Override
    public Fragment getRootFragment(int index) {
        switch (index) {
            case 0:
                gridFragment = PostGridFragment.newInstance(true, profile.getPosts(), userId);
                return gridFragment;
            case 1:
                verticalFragment = PostVerticalFragment.newInstance(true, profile.getPosts(), userId);
                return verticalFragment;
            case 2:
                tagsFragment = TagsFragment.newInstance(true, userId);
                return tagsFragment;
        }
        throw new IllegalStateException("Need to send an index that we know");
    }

    @Override
    public void showRequestedProfile(ProfileResponse.UserProfile profile) {
        hasProfile = true;

        this.profile = profile;
        followState = 2;
        showRequestedButton();
        showLockedProfile();
    }

    @Override
    public void showFollowedProfile(ProfileResponse.UserProfile profile) {
        hasProfile = true;
        this.profile = profile;
        followState = 4;
        showUnfollowButton();
        showProfileContent();
    }

    @Override
    public void showFollowingProfile(ProfileResponse.UserProfile profile) {
        hasProfile = true;
        this.profile = profile;
        followState = 3;
        showUnfollowButton();
        showProfileContent();
    }


    @Override
    public void showResponseError(String error) {
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message, false);
    }

    @Override
    public int getNumberOfRootFragments() {
        return 4;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Order matters: injection comes before the presenter, which needs apiService, and
     * setContentView before ButterKnife.bind and init. requireNonNull throws if the activity was
     * started without extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        savedState = savedInstanceState;

        ((App) getApplication()).getAppComponent().inject(this);

        EventBus.getDefault().register(this);

        userId = Objects.requireNonNull(getIntent().getExtras()).getInt("userId");
        userName = getIntent().getExtras().getString("userName");

        presenter = new CustomerProfilePresenter(this, apiService, this, userId);

        setContentView(R.layout.fragment_customer_profile);

        ButterKnife.bind(this);

        init();
    }

    /**
     * Disposing the presenter and unregistering stop late responses and events from reaching the
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        profile = null;
        presenter.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gives the current tab fragment its menu back while paused and hides it again on resume;
     * before the profile loads navController is null, and the resulting exception is caught and
     * ignored.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (navController.getCurrentFrag() != null) navController.getCurrentFrag().setMenuVisibility(true);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (navController.getCurrentFrag() != null) navController.getCurrentFrag().setMenuVisibility(false);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // the controller only exists once the profile has loaded
        if (navController != null)
            navController.onSaveInstanceState(outState);
    }

    public void onToolbarClick() {
        scrollAllToTop();
    }


    /**
     * INVISIBLE keeps the button's space, so the row does not shift while the progress shows.
     */
    @Override
    public void showHandleLoading() {
        HandleButton.setVisibility(View.INVISIBLE);
        progressHandler.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHandleLoading() {
        progressHandler.setVisibility(View.GONE);
        HandleButton.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the refresh before loading so showLoading keeps the centred bar hidden; the reply goes
     * through a show*Profile callback, which builds a new controller.
     */
    @Override
    public void onRefresh() {
        refreshing = true;
        presenter.loadProfile();
    }

}
