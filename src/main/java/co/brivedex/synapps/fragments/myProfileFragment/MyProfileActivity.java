/*
 * Shows the signed-in user's own profile: a header with photo, name, bio, website, counters and a
 * promote button, above a tab strip that switches between a post grid, a vertical post list, tags
 * and bookmarks. onCreate injects dependencies, registers on EventBus, creates the presenter with
 * this activity as its view, binds the layout and then asks the presenter for the profile. When
 * showProfile receives the model it fills the header and builds a FragNavController, which asks
 * getRootFragment for each tab's fragment, seeded with the loaded posts and profile id. EventBus
 * subscribers then patch the header in place after profile edits, photo changes, new posts,
 * promotion and counter changes.
 */
package co.brivedex.synapps.fragments.myProfileFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.base.DialogFactory;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.core.utils.CountFormatter;
import co.brivedex.synapps.core.utils.ProfileTabLayout;
import co.brivedex.synapps.events.EditProfileEvent;
import co.brivedex.synapps.events.MediaTypeEvent;
import co.brivedex.synapps.events.PostUpdatedEvent;
import co.brivedex.synapps.events.ProfileRefreshEvent;
import co.brivedex.synapps.events.RefreshEvent;
import co.brivedex.synapps.fragments.bookMarkFragment.BookMarkFragment;
import co.brivedex.synapps.fragments.postsFragments.PostGridFragment;
import co.brivedex.synapps.fragments.postsFragments.PostVerticalFragment;
import co.brivedex.synapps.fragments.tagsFragment.TagsFragment;
import co.brivedex.synapps.toast.ToastHelper;
import co.brivedex.synapps.models.EditProfileModel;
import co.brivedex.synapps.models.PostModel;
import co.brivedex.synapps.models.TypedValue2;
import co.brivedex.synapps.base.BaseFragment;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.ncapdevi.fragnav.FragNavController;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

public class MyProfileActivity extends BaseActivity implements ProfileTabLayout.ProfileTabListener,
        ProfileView,
        FragNavController.RootFragmentListener,
        AppBarLayout.OnOffsetChangedListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Starts as an empty model rather than null, so click handlers read an empty model before the
     * first load. It is replaced by showProfile and onProfileUpdated and set to null in onDestroy.
     */
    private EditProfileModel profile = new EditProfileModel();
    /**
     * Posts from the last loaded profile, handed to the grid and vertical root fragments;
     * onNewPostCreated inserts new posts at the front.
     */
    private List<PostModel> posts = new ArrayList<>();
    /**
     * Null until the first showProfile, which builds a new controller on every successful load,
     * refreshes included.
     */
    private FragNavController fragNavController;
    private ProfilePresenter profilePresenter;
    /**
     * Each tab fragment field is set only when getRootFragment builds that tab, so resetScroll
     * must null-check them.
     */
    private PostVerticalFragment postVerticalFragment;
    private PostGridFragment postGridFragment;
    private TagsFragment tagsFragment;
    private BookMarkFragment bookMarkFragment;
    private RequestOptions glideOptions;
    private int profileId = 0;
    /**
     * Tab the controller opens on; onTabSelected keeps it current, so a pull-to-refresh rebuild
     * reopens the last chosen tab.
     */
    private int selectedTabIndex = 0;
    /**
     * State passed to onCreate, kept until showProfile hands it to the controller's initialize.
     */
    private Bundle savedBundle;
    /**
     * True only while a pull-to-refresh runs, so showLoading keeps the centre progress bar hidden
     * while the swipe spinner is already showing.
     */
    private boolean loading = false;
    @BindView(R.id.back)
    AppCompatImageView Back;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.profileView)
    ConstraintLayout profileView;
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
    @BindView(R.id.promote)
    AppCompatButton promote;
    @BindView(R.id.Bio)
    AppCompatTextView bio;
    @BindView(R.id.webSite)
    AppCompatTextView webSite;
    @BindView(R.id.tabLayout)
    ProfileTabLayout profileTabLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.dashView)
    View dashView;
    @BindView(R.id.title)
    AppCompatTextView title;
    @Inject
    ApiService profileRepository;
    @Inject
    Retrofit retrofit;
    @Inject
    RequestManager glide;

    /**
     * Needs the bound views and the presenter, so onCreate calls it last; the profile request is
     * started only after the listeners and tabs are in place.
     */
    private void setupViews() {

        updateTitle();
        Back.setVisibility(View.VISIBLE);
        appBarLayout.addOnOffsetChangedListener(this);
        swipeRefresh.setOnRefreshListener(this);
        profileTabLayout.setTabs(buildTabs());
        profileTabLayout.setOnTabItemClickListener(this);
        profilePresenter.loadProfile();

    }

    //region load Profile Image
    private void loadProfileImage() {
        // The photo path comes from SessionStore, not from the profile model, so this reflects
        // whatever the session currently holds; glideOptions must already exist, which onCreate
        // ensures.
        glide.load(UrlHelper.toPublicUrl(SessionStore.getProfilePhoto()))
                .apply(glideOptions)
                .into(imageProfile);
    }
    //endregion

    //region update Title
    private void updateTitle() {
        title.setText(SessionStore.getProfileUsername());
    }
    //endregion

    //region show Promote Fragment
    private void showPromoteFragment() {
        DialogFragment promoteView = DialogFactory.confirmPromoteProfile();
        promoteView.show(getSupportFragmentManager(), promoteView.getTag());

    }
    //endregion

    //region reset Scroll
    private void resetScroll() {
        // Expands the app bar with animation and scrolls every tab fragment built so far back to
        // its top.
        appBarLayout.setExpanded(true, true);

        if (postGridFragment != null) postGridFragment.scrollToTop();
        if (postVerticalFragment != null) postVerticalFragment.scrollToTop();
        if (tagsFragment != null) tagsFragment.scrollToTop();
        if (bookMarkFragment != null) bookMarkFragment.scrollToTop();
    }
    //endregion

    private void setCounters(int postsCountTotal, int followerCount, int followingCountTotal) {
        postsCount.setText(CountFormatter.format(postsCountTotal));
        followersCount.setText(CountFormatter.format(followerCount));
        followingCount.setText(CountFormatter.format(followingCountTotal));
    }

    /**
     * Changes only the label; whether the button is visible at all is decided by
     * setBusinessVisibility.
     */
    private void setPromoteState(boolean promoted) {
        if (promoted) {
            promote.setText(getResources().getString(R.string.promotedText));
        } else {
            promote.setText(getResources().getString(R.string.promoteText));
        }
    }

    /**
     * Fills the header from the profile field, so callers must assign that field first. Bio and
     * website are hidden when null or empty. Counters are not set here; they come from showProfile
     * and the EventBus handlers.
     */
    private void bindProfile() {
        loadProfileImage();
        updateTitle();
        nameProfile.setText(profile.getName());
        if (profile.getBio() != null && !profile.getBio().isEmpty()) {
            bio.setText(profile.getBio());
            bio.setVisibility(View.VISIBLE);
        } else {
            bio.setVisibility(View.GONE);
        }

        if (profile.getWebsite() != null && !profile.getWebsite().isEmpty()) {
            webSite.setVisibility(View.VISIBLE);
            webSite.setText(profile.getWebsite());
        } else {
            webSite.setVisibility(View.GONE);
        }

        setBusinessVisibility(profile.getIs_bussiness_account());
        setPromoteState(profile.isIs_promoted());
    }

    /**
     * The numbers match the indexes getRootFragment builds (4 bookmarks, 3 tags, 1 vertical, 0
     * grid); index 2 has no tab.
     */
    private List<TypedValue2> buildTabs() {
        List<TypedValue2> tabs = new ArrayList<>();
        tabs.add(new TypedValue2(4, R.drawable.ic_marked));
        tabs.add(new TypedValue2(3, R.drawable.ic_tags));
        tabs.add(new TypedValue2(1, R.drawable.ic_vertical_post));
        tabs.add(new TypedValue2(0, R.drawable.ic_grid_post));
        return tabs;
    }

    /**
     * Only 0 hides the promote button; any other value, such as 1, shows it.
     */
    private void setBusinessVisibility(int is_bussiness_account) {
        if (is_bussiness_account == 0) {
            promote.setVisibility(View.GONE);
        } else {
            promote.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.following)
    public void Followings() {
        ActivityLauncher.launchShowFollowings(this, profile.getId());
    }

    @OnClick(R.id.followers)
    public void Followers() {
        ActivityLauncher.launchShowFollowers(this, profile.getId());
    }

    @OnClick(R.id.posts)
    public void Posts() {
        // Collapses the app bar with animation, leaving the tab content on screen.
        appBarLayout.setExpanded(false, true);
    }

    @OnClick(R.id.promote)
    public void Promote() {
        // An already promoted profile opens no dialog; onProfilePromoted sets this flag after a
        // promotion.
        if (profile.isIs_promoted()) {
            return;
        }
        showPromoteFragment();
    }

    //region hide loading
    @Override
    public void hideLoading() {
        // Clearing the flag lets the next showLoading show the centre progress bar again.
        loading = false;
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }
    //endregion

    @Override
    public void showProfile(EditProfileModel model) {
        setCounters(model.getPosts_count(),
                model.getFollowers_count(),
                model.getFollowings_count());

        posts = model.getPosts();
        this.profileId = model.getId();

        // Rebuilt on each load, so the root fragments are created anew through getRootFragment
        // with the fresh posts and profileId. Both fields are assigned before initialize for that
        // reason. initialize is given selectedTabIndex and the bundle saved in onCreate.
        fragNavController = new FragNavController(getSupportFragmentManager(), R.id.frame);

        fragNavController.setFragmentHideStrategy(1);
        fragNavController.setRootFragmentListener(this);
        fragNavController.initialize(selectedTabIndex, savedBundle);

        this.profileId = model.getId();
        // bindProfile reads the field, so it must be replaced before the call.
        this.profile = model;

        bindProfile();

        // The header and divider stay hidden until a profile has been loaded.
        profileView.setVisibility(View.VISIBLE);
        dashView.setVisibility(View.VISIBLE);
    }

    //region on Offset Changed
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // An offset of 0 means the app bar is fully expanded, and only then can pull-to-refresh
        // start. At an offset such as -120 it is disabled, unless a refresh is already running,
        // which keeps its spinner alive.
        if (Math.abs(i) == 0) {
            swipeRefresh.setEnabled(true);
        } else {
            if (swipeRefresh.isRefreshing())
                return;
            swipeRefresh.setEnabled(false);
        }
    }
    //endregion

    @Override
    public void onTabSelected(Object tabIndex, boolean repeat) {
        // Repeat taps on the current tab are ignored. The tab value must be an Integer, and the
        // controller must already exist, which showProfile ensures.
        if (!repeat) {
            selectedTabIndex = (int) tabIndex;
            fragNavController.switchTab((int) tabIndex);
        }

    }

    //region show Message
    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message, false);
    }
    //endregion

    //region show Loading
    @Override
    public void showLoading() {
        if (!loading) progressBar.setVisibility(View.VISIBLE);
    }
    //endregion

    //region showError
    @Override
    public void showError(String message) {
        // The message is ignored; every error shows the same generic string.
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }
    //endregion

    @Override
    public Fragment getRootFragment(int index) {
        // Indexes match buildTabs. Index 2 yields a bare BaseFragment, so the five indexes counted
        // by getNumberOfRootFragments stay contiguous. Any other index throws.
        switch (index) {
            case 0: // grid
                postGridFragment = PostGridFragment.newInstance(true, posts, profileId);
                return postGridFragment;
            case 1: // vertical
                postVerticalFragment = PostVerticalFragment.newInstance(true, posts, profileId);
                return postVerticalFragment;
            case 3: // tags
                tagsFragment = TagsFragment.newInstance(true, profileId);
                return tagsFragment;
            case 2: // no tab uses this index
                return new BaseFragment();
            case 4: // BookMarked
                bookMarkFragment = BookMarkFragment.newInstance(true);
                return bookMarkFragment;
            default:
                throw new IllegalStateException("Need to send an index that we know");
        }
    }

    @OnClick(R.id.back)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.editProfile)
    protected void editProfile() {
        ActivityLauncher.launchEditProfile(this, profile);
    }

    //region get Number Of Root Fragments
    @Override
    public int getNumberOfRootFragments() {
        // Covers indexes 0 through 4, including the unused index 2.
        return 5;
    }
    //endregion

    @Override
    public void openPetTypes() {
        ActivityLauncher.launchMapAroundActivity(this, profile.getPet_types());
    }

    //region refresh Profile
    @Override
    public void onRefresh() {
        // The flag is set before the request so that showLoading, if called, skips the centre
        // progress bar.
        loading = true;
        profilePresenter.loadProfile();
    }
    //endregion

    //region on Create
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for showProfile, which runs later, after the network load.
        this.savedBundle = savedInstanceState;

        ((App) getApplication()).getAppComponent().inject(this);

        // Registration is needed for the @Subscribe methods below to receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        // Created after injection because it needs the injected profileRepository.
        profilePresenter = new ProfilePresenter(profileRepository, this);

        // Caches everything on disk, skips animation and shows the empty-profile drawable while
        // loading or on failure.
        glideOptions = new RequestOptions();
        glideOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        glideOptions.dontAnimate();
        glideOptions.placeholder(R.drawable.ic_empty_profile);
        glideOptions.error(R.drawable.ic_empty_profile);

        // The layout must be set and bound before setupViews touches any view field.
        setContentView(R.layout.fragment_my_profile);
        ButterKnife.bind(this);
        setupViews();
    }
    //endregion

    //region on Destroy
    @Override
    protected void onDestroy() {
        // Unregistering stops event handlers from reaching the nulled profile; the presenter is
        // disposed last.
        super.onDestroy();
        profile = null;
        EventBus.getDefault().unregister(this);
        profilePresenter.dispose();
    }
    //endregion

    @Override
    protected void onPause() {
        super.onPause();

        // Marks the current tab's menu as visible while paused; any exception, for example before
        // the controller exists, is swallowed.
        try {
            if (fragNavController.getCurrentFrag() != null)
                fragNavController.getCurrentFrag().setMenuVisibility(true);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Hides the current tab's menu on resume; as in onPause, failures are ignored.
            if (fragNavController.getCurrentFrag() != null)
                fragNavController.getCurrentFrag().setMenuVisibility(false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // the controller only exists once the profile has loaded
        if (fragNavController != null)
            fragNavController.onSaveInstanceState(outState);
    }

    //region EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onProfileUpdated(EditProfileEvent event) {
        // Replaces the whole profile with the edited one and redraws the header; counters are left
        // as they are.
        profile = event.getProfile();
        bindProfile();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatedProfileImage(RefreshEvent event) {
        // Reloads the photo from the path held in SessionStore.
        loadProfileImage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostCreated(PostUpdatedEvent event) {
        // Ignored when there is no post list yet or the event has no post. Counters update only if
        // the post carries its user; otherwise only the list grows.
        if (posts != null && event.getPost() != null) {
            posts.add(0, event.getPost());
            if (event.getPost().getUser() != null) {
                setCounters(
                        event.getPost().getUser().getPosts_count(),
                        event.getPost().getUser().getFollowers_count(),
                        event.getPost().getUser().getFollowings_count()
                );
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfilePromoted(ProfileRefreshEvent event) {
        // Local state only: the label switches to promoted, and later Promote clicks return early.
        profile.setIs_promoted(true);
        setPromoteState(profile.isIs_promoted());
    }
    //endregion

    //region on Toolbar Click
    @OnClick(R.id.toolbar)
    public void onToolbarClick() {
        // A toolbar tap expands the header and scrolls every built tab back to its top.
        resetScroll();
    }
    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileCountersUpdated(MediaTypeEvent event) {
        // Overwrites all three counters with the values carried by the event.
        setCounters(
                event.getMediaType().getPostsCount(),
                event.getMediaType().getFollowersCount(),
                event.getMediaType().getFollowingsCount()
        );
    }
}
