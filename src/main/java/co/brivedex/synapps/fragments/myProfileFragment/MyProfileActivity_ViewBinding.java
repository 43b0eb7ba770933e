/*
 * Connects MyProfileActivity to its layout in the ButterKnife style: it looks up each view by id
 * in the source view, assigns it to the activity's fields and routes clicks to the activity's
 * handler methods. Views that are both a field and a click target (back, promote) are found once
 * and used for both. unbind reverses the work: it clears the activity's view fields, detaches
 * every listener and drops its own references, and it may run only once.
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

public class MyProfileActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null after it, which is how a second unbind is detected.
     */
    private MyProfileActivity target;

    /**
     * These click-target views are kept only so unbind can detach their listeners.
     */
    private View backView;
    private View editProfileView;
    private View followingView;
    private View followersView;
    private View postsView;
    private View promoteView;
    private View toolbarView;

    /**
     * Any id missing from source makes the required-view lookups throw, using the description
     * string to name the field or method in the error.
     */
    public MyProfileActivity_ViewBinding(MyProfileActivity target, View source) {
        this.target = target;
        View view;

        //region Back
        view = Utils.findRequiredView(source, R.id.back, "field 'Back' and method 'onBackPressed'");
        target.Back = Utils.castView(view, R.id.back, "field 'Back'", AppCompatImageView.class);
        backView = view;
        // Debouncing ButterKnife listeners drop clicks that arrive in quick succession before
        // calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {

                // Same path as the system back button.
                target.onBackPressed();
            }
        });
        //endregion

        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.profileView = Utils.findRequiredViewAsType(source, R.id.profileView, "field 'profileView'", ConstraintLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.imageProfile = Utils.findRequiredViewAsType(source, R.id.imageProfile, "field 'imageProfile'", CircleImageView.class);
        target.nameProfile = Utils.findRequiredViewAsType(source, R.id.nameProfile, "field 'nameProfile'", AppCompatTextView.class);
        target.followersCount = Utils.findRequiredViewAsType(source, R.id.followersCount, "field 'followersCount'", AppCompatTextView.class);
        target.postsCount = Utils.findRequiredViewAsType(source, R.id.postsCount, "field 'postsCount'", AppCompatTextView.class);
        target.followingCount = Utils.findRequiredViewAsType(source, R.id.followingCount, "field 'followingCount'", AppCompatTextView.class);

        //region Promote
        view = Utils.findRequiredView(source, R.id.promote, "field 'promote' and method 'Promote'");
        target.promote = Utils.castView(view, R.id.promote, "field 'promote'", AppCompatButton.class);
        promoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {

                // Promote itself returns early for an already promoted profile.
                target.Promote();
            }
        });
        //endregion


        target.bio = Utils.findRequiredViewAsType(source, R.id.Bio, "field 'bio'", AppCompatTextView.class);
        target.webSite = Utils.findRequiredViewAsType(source, R.id.webSite, "field 'webSite'", AppCompatTextView.class);
        target.profileTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'profileTabLayout'", ProfileTabLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // Bound as a plain View, so no cast is needed.
        target.dashView = Utils.findRequiredView(source, R.id.dashView, "field 'dashView'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);

        //region EditProfile
        view = Utils.findRequiredView(source, R.id.editProfile, "method 'editProfile'");
        editProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {

                target.editProfile();
            }
        });
        //endregion

        //region Following
        view = Utils.findRequiredView(source, R.id.following, "method 'Followings'");
        followingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {

                target.Followings();
            }
        });
        //endregion

        //region Followers
        view = Utils.findRequiredView(source, R.id.followers, "method 'Followers'");
        followersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {

                target.Followers();
            }
        });
        //endregion

        //region Posts
        view = Utils.findRequiredView(source, R.id.posts, "method 'Posts'");
        postsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {

                target.Posts();
            }
        });
        //endregion

        //region Toolbar
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarClick'");
        toolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p_view) {

                target.onToolbarClick();
            }
        });
        //endregion
    }

    @Override
    public void unbind() {
        // The local copy plus the null check make a second unbind throw instead of silently
        // running again.
        MyProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;


        // Clearing the fields stops the activity from holding references to views of a released
        // layout.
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

        // Removing each listener drops the view's reference to this binding, and through it to the
        // activity; the stored view references are then cleared too.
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
