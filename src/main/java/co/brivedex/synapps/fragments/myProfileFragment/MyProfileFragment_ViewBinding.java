/*
 * Connects MyProfileFragment's layout to its fields and click handlers. The constructor looks up
 * each required view by id, casts it and stores it in the fragment's package-visible fields. It
 * attaches debouncing click listeners that call Setting, Back, Promote, editProfile, Followings,
 * Followers, Posts and onToolbarClick. Views with listeners are also kept here so unbind can
 * detach them. ButterKnife.bind in the fragment's onCreateView returns this Unbinder, and
 * onDestroyView calls unbind, which clears everything and throws on a second call.
 */
package co.brivedex.synapps.fragments.myProfileFragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.ProfileTabLayout;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyProfileFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private MyProfileFragment target;

    /**
     * Only views that received a click listener are kept here, so unbind can remove those
     * listeners.
     */
    private View settingView;
    private View backView;
    private View promoteView;
    private View editProfileView;
    private View followingView;
    private View followersView;
    private View postsView;
    private View toolbarView;

    /**
     * findRequiredView throws if an id is missing from the layout, and castView throws if the view
     * has another type. The description string names the field or method in that error.
     */
    public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
        this.target = target;

        View view;
        // setting is both stored in a field and wired to Setting(), so it is looked up once and
        // used for both.
        view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'Setting'");
        target.setting = Utils.castView(view, R.id.setting, "field 'setting'", AppCompatImageView.class);
        settingView = view;
        // DebouncingOnClickListener ignores quick repeated taps, so each handler runs once per tap
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Setting();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'Back' and method 'Back'");
        target.Back = Utils.castView(view, R.id.back, "field 'Back'", AppCompatImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Back();
            }
        });
        // Views with no click handler are found and cast in one findRequiredViewAsType call.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.profileView = Utils.findRequiredViewAsType(source, R.id.profileView, "field 'profileView'", ConstraintLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.imageProfile = Utils.findRequiredViewAsType(source, R.id.imageProfile, "field 'imageProfile'", CircleImageView.class);
        target.nameProfile = Utils.findRequiredViewAsType(source, R.id.nameProfile, "field 'nameProfile'", AppCompatTextView.class);
        target.followersCount = Utils.findRequiredViewAsType(source, R.id.followersCount, "field 'followersCount'", AppCompatTextView.class);
        target.postsCount = Utils.findRequiredViewAsType(source, R.id.postsCount, "field 'postsCount'", AppCompatTextView.class);
        target.followingCount = Utils.findRequiredViewAsType(source, R.id.followingCount, "field 'followingCount'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.promote, "field 'promote' and method 'Promote'");
        target.promote = Utils.castView(view, R.id.promote, "field 'promote'", AppCompatButton.class);
        promoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Promote();
            }
        });
        // The layout id Bio, with a capital B, feeds the field bio.
        target.bio = Utils.findRequiredViewAsType(source, R.id.Bio, "field 'bio'", AppCompatTextView.class);
        target.webSite = Utils.findRequiredViewAsType(source, R.id.webSite, "field 'webSite'", AppCompatTextView.class);
        target.profileTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'profileTabLayout'", ProfileTabLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // dashView is kept as a plain View, so no cast is needed.
        target.dashView = Utils.findRequiredView(source, R.id.dashView, "field 'dashView'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        // editProfile, following, followers, posts and toolbar only get click handlers and set no
        // field in the fragment.
        view = Utils.findRequiredView(source, R.id.editProfile, "method 'editProfile'");
        editProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editProfile();
            }
        });
        view = Utils.findRequiredView(source, R.id.following, "method 'Followings'");
        followingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Followings();
            }
        });
        view = Utils.findRequiredView(source, R.id.followers, "method 'Followers'");
        followersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Followers();
            }
        });
        view = Utils.findRequiredView(source, R.id.posts, "method 'Posts'");
        postsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Posts();
            }
        });
        // A toolbar tap expands the app bar and scrolls the built child tabs to the top.
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarClick'");
        toolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToolbarClick();
            }
        });
    }

    @Override
    public void unbind() {
        MyProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the fragment holds no views once its view is destroyed.
        target.setting = null;
        target.Back = null;
        target.swipeRefresh = null;
        target.profileView = null;
        target.appBarLayout = null;
        target.imageProfile = null;
        target.nameProfile = null;
        target.followersCount = null;
        target.postsCount = null;
        target.followingCount = null;
        target.promote = null;
        target.bio = null;
        target.webSite = null;
        target.profileTabLayout = null;
        target.progressBar = null;
        target.dashView = null;
        target.title = null;

        // Each anonymous listener refers to the fragment, so it is removed from its view before
        // the view reference is dropped.
        settingView.setOnClickListener(null);
        settingView = null;
        backView.setOnClickListener(null);
        backView = null;
        promoteView.setOnClickListener(null);
        promoteView = null;
        editProfileView.setOnClickListener(null);
        editProfileView = null;
        followingView.setOnClickListener(null);
        followingView = null;
        followersView.setOnClickListener(null);
        followersView = null;
        postsView.setOnClickListener(null);
        postsView = null;
        toolbarView.setOnClickListener(null);
        toolbarView = null;
    }
}
