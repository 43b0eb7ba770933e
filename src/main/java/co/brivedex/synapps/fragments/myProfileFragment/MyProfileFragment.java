/*
 * Shows the signed-in user's profile header and tabbed content. onCreate injects the services,
 * reads the isSub argument, registers with EventBus and creates a ProfilePresenter. onViewCreated
 * wires the app bar, swipe refresh and tab strip, then asks the presenter to load. When the
 * presenter calls showProfile, the fragment stores the posts and user id, builds a
 * FragNavController whose children come from getRootFragment(int), and fills the header. EventBus
 * handlers later patch counters, the post list, the promote button and the photo. onDestroyView
 * disposes the presenter, unregisters and unbinds, so bound views are only usable between
 * onCreateView and onDestroyView.
 */
package co.brivedex.synapps.fragments.myProfileFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.DialogFactory;
import co.brivedex.synapps.base.FragmentFactory;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.core.utils.CountFormatter;
import co.brivedex.synapps.core.utils.ProfileTabLayout;
import co.brivedex.synapps.toast.ToastHelper;
import co.brivedex.synapps.events.EditProfileEvent;
import co.brivedex.synapps.events.MediaTypeEvent;
import co.brivedex.synapps.events.PostUpdatedEvent;
import co.brivedex.synapps.events.ProfileRefreshEvent;
import co.brivedex.synapps.events.RefreshEvent;
import co.brivedex.synapps.fragments.bookMarkFragment.BookMarkFragment;
import co.brivedex.synapps.fragments.postsFragments.PostGridFragment;
import co.brivedex.synapps.fragments.postsFragments.PostVerticalFragment;
import co.brivedex.synapps.fragments.tagsFragment.TagsFragment;
import co.brivedex.synapps.models.EditProfileModel;
import co.brivedex.synapps.models.PostModel;
import co.brivedex.synapps.models.TypedValue2;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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

/**
 * Profile screen of the signed-in user. Header data comes from ProfilePresenter; the tab content
 * is a set of child fragments that getRootFragment(int) creates for the keys listed in buildTabs.
 */
public class MyProfileFragment extends BaseFragment implements ProfileTabLayout.ProfileTabListener, ProfileView,
        FragNavController.RootFragmentListener, AppBarLayout.OnOffsetChangedListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Starts as an empty model, so handlers that read it before the first load work on empty data.
     * showProfile and onProfileUpdated replace it, and onDestroyView sets it to null.
     */
    private EditProfileModel profile = new EditProfileModel();
    /**
     * Handed to the grid and vertical children in getRootFragment; onNewPostCreated inserts new
     * posts at index 0.
     */
    private List<PostModel> posts = new ArrayList<>();
    /**
     * Stays 0 until showProfile sets it from the loaded model.
     */
    private int userId = 0;
    /**
     * Key of the last tab chosen, starting at 0 (grid). showProfile passes it to
     * navController.initialize, so a refresh that rebuilds the controller reopens the same tab.
     */
    private int selectedTab = 0;

    /**
     * setupViews makes only one of setting and Back visible, chosen by isSub.
     */
    AppCompatImageView setting;
    AppCompatImageView Back;
    SwipeRefreshLayout swipeRefresh;
    ConstraintLayout profileView;
    AppBarLayout appBarLayout;
    CircleImageView imageProfile;
    AppCompatTextView nameProfile;
    AppCompatTextView followersCount;
    AppCompatTextView postsCount;
    AppCompatTextView followingCount;
    AppCompatButton promote;
    AppCompatTextView bio;
    AppCompatTextView webSite;
    ProfileTabLayout profileTabLayout;
    ProgressBar progressBar;
    /**
     * Kept because the controller that restores from it is only built later, when showProfile
     * runs.
     */
    private Bundle savedState;

    private boolean isSub;
    View dashView;
    AppCompatTextView title;
    /**
     * These child references are set only inside getRootFragment(int) and are replaced each time
     * that case runs again.
     */
    private PostGridFragment gridFragment;
    private PostVerticalFragment verticalFragment;


    RequestManager requestManager;
    private RequestOptions requestOptions;


    /**
     * profileService is set by injection in onCreate and passed to the presenter there.
     */
    ApiService profileService;
    Retrofit retrofit;
    private ProfilePresenter presenter;
    private FragNavController navController;
    /**
     * True from onRefresh until hideLoading, so showLoading does not show the centre progress bar
     * while the swipe spinner is already showing.
     */
    private boolean refreshing = false;
    /**
     * Set in showProfile; Setting() does nothing until it is true.
     */
    private boolean profileLoaded = false;
    private Unbinder unbinder;
    private TagsFragment tagsFragment;
    private BookMarkFragment bookMarkFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_profile, container, false);
        // The Unbinder is kept for onDestroyView, and all bound fields are filled here before
        // onViewCreated touches them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void hideLoading() {
        refreshing = false;
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        savedState = savedInstanceState;
        setupViews();
    }

    /**
     * When isSub is true the setting icon is shown; otherwise the Back icon is shown. The other
     * keeps its layout visibility.
     */
    private void setupViews() {
        (isSub ? setting : Back).setVisibility(View.VISIBLE);
        showTitle();

        appBarLayout.addOnOffsetChangedListener(this);
        swipeRefresh.setOnRefreshListener(this);
        profileTabLayout.setTabs(buildTabs());
        profileTabLayout.setOnTabItemClickListener(this);
        // presenter is created in onCreate(Bundle), so that must run before this.
        presenter.loadProfile();

    }

    /**
     * Takes the photo from SessionStore, not from profile. The presenter writes SessionStore
     * before calling showProfile, so the image follows the latest load.
     */
    private void loadProfileImage() {
        requestManager.load(UrlHelper.toPublicUrl(SessionStore.getProfilePhoto()))
                .apply(requestOptions)
                .into(imageProfile);
    }

    private void showTitle() {
        title.setText(SessionStore.getProfileUsername());
    }


    private void showPromoteScreen() {
        DialogFragment dialog = DialogFactory.confirmPromoteProfile();
        // requireNonNull throws if the fragment is no longer attached to an activity.
        dialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), dialog.getTag());
    }

    private void expandAndRefreshChildren() {
        // Each child reference stays null until getRootFragment(int) has built that tab, hence the
        // checks.
        appBarLayout.setExpanded(true, true);
        if (gridFragment != null) {
            gridFragment.scrollToTop();
        }
        if (verticalFragment != null) {
            verticalFragment.scrollToTop();
        }
        if (tagsFragment != null) {
            tagsFragment.scrollToTop();
        }
        if (bookMarkFragment != null) {
            bookMarkFragment.scrollToTop();
        }
    }

    /**
     * Fills the header from profile; bio and website are hidden when they are null or empty.
     */
    private void bindProfile() {
        loadProfileImage();
        showTitle();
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

        // Account type 0 hides the promote button and any other value shows it; its text depends
        // on whether the profile is already promoted.
        updatePromoteVisibility(profile.getIs_bussiness_account());
        updatePromoteText(profile.isIs_promoted());
    }

    private List<TypedValue2> buildTabs() {
        List<TypedValue2> list = new ArrayList<>();
        // Keys are the indexes passed to navController.switchTab and getRootFragment(int), so each
        // must be an Integer from 0 to 4. Index 2 gets no tab here. The order of adding is the
        // order of the tabs.
        list.add(new TypedValue2(4, R.drawable.ic_marked));
        list.add(new TypedValue2(3, R.drawable.ic_tags));
        list.add(new TypedValue2(1, R.drawable.ic_vertical_post));
        list.add(new TypedValue2(0, R.drawable.ic_grid_post));


        return list;
    }

    /**
     * Each count goes through CountFormatter before it is shown.
     */
    private void setCounters(int posts, int followers, int followings) {

        postsCount.setText(CountFormatter.format(posts));
        followersCount.setText(CountFormatter.format(followers));
        followingCount.setText(CountFormatter.format(followings));
    }

    /**
     * Use this factory instead of the constructor, because onCreate reads the isSub argument
     * without a null check.
     */
    public static MyProfileFragment newInstance(boolean isSub) {
        MyProfileFragment myProfileFragment = new MyProfileFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate(Bundle).
        args.putBoolean("isSub", isSub);
        myProfileFragment.setArguments(args);
        return myProfileFragment;
    }

    @Override
    public void showProfile(EditProfileModel editProfileModel) {
        loadProfileImage();

        setCounters(editProfileModel.getPosts_count(), editProfileModel.getFollowers_count(), editProfileModel.getFollowings_count());
        // getRootFragment(int) hands posts to the new child fragments, so posts is assigned before
        // the controller is built.
        posts = editProfileModel.getPosts();
        userId = editProfileModel.getId();
        navController = new FragNavController(getChildFragmentManager(), R.id.frame);
        navController.setFragmentHideStrategy(1);
        navController.setRootFragmentListener((FragNavController.RootFragmentListener) this);
        // Opens the tab held in selectedTab and restores child state from the bundle kept in
        // onViewCreated.
        navController.initialize(selectedTab, savedState);

        userId = editProfileModel.getId();
        profile = editProfileModel;
        bindProfile();

        profileLoaded = true;
        // The header and dash views appear only after the first profile arrives.
        profileView.setVisibility(View.VISIBLE);
        dashView.setVisibility(View.VISIBLE);

    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Swipe to refresh works only while the app bar is at offset 0. Once the bar moves away,
        // refresh is turned off unless swipeRefresh.isRefreshing() returns true.
        if (Math.abs(i) == 0) {
            this.swipeRefresh.setEnabled(true);
        } else if (!swipeRefresh.isRefreshing()) {
            this.swipeRefresh.setEnabled(false);
        }
    }

    @Override
    public void onTabSelected(Object key, boolean reselected) {
        if (!reselected) {
            selectedTab = (Integer) key;
            navController.switchTab((Integer) key);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        try {
            if (navController.getCurrentFrag() == null) {
                return;
            }
            Objects.requireNonNull(navController.getCurrentFrag()).setMenuVisibility(menuVisible);
        } catch (Exception ex) {
            // ignored: the tab controller may not be ready yet
        }
    }

    @Override
    public void showLoading() {
        if (!refreshing) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);

        isSub = getArguments().getBoolean("isSub");
        // Paired with the unregister(this) call in onDestroyView.
        EventBus.getDefault().register(this);
        presenter = new ProfilePresenter(profileService, this);

        // Built once here and reused by every loadProfileImage call. ic_empty_profile is passed to
        // both placeholder and error.
        requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.dontAnimate();
        requestOptions.placeholder(R.drawable.ic_empty_profile);
        requestOptions.error(R.drawable.ic_empty_profile);
    }

    @Override
    public int getNumberOfRootFragments() {
        // Indexes 0 to 4, matching the cases in getRootFragment(int).
        return 5;
    }

    @Override
    public Fragment getRootFragment(int index) {
        switch (index) {
            case 0:
                gridFragment = PostGridFragment.newInstance(false, posts, userId);
                return gridFragment;
            case 1:
                verticalFragment = PostVerticalFragment.newInstance(false, posts, userId);
                return verticalFragment;
            case 2:
                return new BaseFragment();
            case 3:
                tagsFragment = TagsFragment.newInstance(false, userId);
                return tagsFragment;
            case 4:
                bookMarkFragment = BookMarkFragment.newInstance(false);
                return bookMarkFragment;
        }
        throw new IllegalStateException("Need to send an index that we know");
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // the controller only exists once the profile has been loaded
        if (navController != null) {
            navController.onSaveInstanceState(bundle);
        }
    }

    @Override
    public void openPetTypes() {
        listener.onFragmentAttached(FragmentFactory.mapAround(profile.getPet_types(), false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostCreated(PostUpdatedEvent event) {
        if (posts != null && event.getPost() != null) {
            posts.add(0, event.getPost());
            if (event.getPost().getUser() != null) {
                setCounters(event.getPost().getUser().getPosts_count(),
                        event.getPost().getUser().getFollowers_count(),
                        event.getPost().getUser().getFollowings_count());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileCountersUpdated(MediaTypeEvent event) {
        setCounters(event.getMediaType().getPostsCount(), event.getMediaType().getFollowersCount(),
                event.getMediaType().getFollowingsCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfilePromoted(ProfileRefreshEvent event) {
        profile.setIs_promoted(true);
        updatePromoteText(profile.isIs_promoted());
    }

    /**
     * Bound to the toolbar click; expands the app bar and scrolls every built child to the top.
     */
    public void onToolbarClick() {
        expandAndRefreshChildren();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatedProfileImage(RefreshEvent refreshEvent) {
        loadProfileImage();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onProfileUpdated(EditProfileEvent event) {
        profile = event.getProfile();
        bindProfile();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        profile = null;
        presenter.dispose();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    private void updatePromoteText(boolean isPromoted) {
        promote.setText(isPromoted ? getResources().getString(R.string.promotedText) : getResources().getString(R.string.promoteText));
    }

    private void updatePromoteVisibility(int accountType) {
        // For example, accountType 0 gives GONE, and 1 or 2 gives VISIBLE.
        promote.setVisibility(accountType == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Back, Followers, Followings, Posts, Promote, editProfile, Setting and onToolbarClick are
     * wired as click handlers by MyProfileFragment_ViewBinding.
     */
    public void Back() {
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    public void Followers() {
        // Uses profile.getId(), which is 0 on the empty model until a profile loads.
        listener.onFragmentAttached(FragmentFactory.showFollowers(profile.getId()));
    }

    void Followings() {
        listener.onFragmentAttached(FragmentFactory.showFollowings(profile.getId()));
    }

    public void Posts() {
        // Collapses the app bar with animation, bringing the tab content into view.
        appBarLayout.setExpanded(false, true);
    }

    void Promote() {
        // Once the profile is promoted, tapping the button does nothing.
        if (!profile.isIs_promoted()) {
            showPromoteScreen();
        }
    }

    protected void editProfile() {
        // Passes the current profile to the edit screen.
        ActivityLauncher.launchEditProfile(getActivity(), profile);
    }


    @Override
    public void onRefresh() {
        refreshing = true;
        presenter.loadProfile();
    }

    void Setting() {
        // Clicks before the first successful load are ignored.
        if (profileLoaded) {
            listener.onFragmentAttached(FragmentFactory.setting(profile));
        }
    }
}
