/*
 * Connects a CustomerProfileFragment to the views of its layout and takes those links away again.
 * The constructor looks up each view by id in source, stores typed references in the fragment's
 * fields and attaches debounced click listeners that call fragment methods; unbind reverses all of
 * this. Views that only carry a click handler, such as back, following or toolbar, get no fragment
 * field, so their references live only in this binding for unbind to detach. unbind may run once
 * per binding, because a second call throws.
 */
package co.brivedex.synapps.fragments.customerProfileFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.CustomerProfileTabLayout;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerProfileFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private CustomerProfileFragment target;

    /**
     * Kept for each clickable view so unbind can remove its listener; any matching fragment field
     * is cleared separately.
     */
    private View handleButtonView;

    private View messageView;

    private View callView;

    private View backView;

    private View followingView;

    private View followersView;

    private View postsView;

    private View moreView;

    private View toolbarView;

    public CustomerProfileFragment_ViewBinding(final CustomerProfileFragment target, View source) {
        this.target = target;

        // Scratch reference for views that need a listener, so the same View can be cast for a
        // field and then given the listener.
        View view;
        // Each required lookup throws an exception quoting its description string when the id is
        // missing from source, so the layout must contain every id used here.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.profileView = Utils.findRequiredViewAsType(source, R.id.profileView, "field 'profileView'", ConstraintLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", NestedScrollView.class);
        // Field and id names don't always match: frameLayout comes from R.id.frame, bio from
        // R.id.Bio and profileTabLayout from R.id.tabLayout. Renaming an id means editing the
        // lookup, not the field.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.imageProfile = Utils.findRequiredViewAsType(source, R.id.imageProfile, "field 'imageProfile'", CircleImageView.class);
        target.nameProfile = Utils.findRequiredViewAsType(source, R.id.nameProfile, "field 'nameProfile'", AppCompatTextView.class);
        target.followersCount = Utils.findRequiredViewAsType(source, R.id.followersCount, "field 'followersCount'", AppCompatTextView.class);
        target.postsCount = Utils.findRequiredViewAsType(source, R.id.postsCount, "field 'postsCount'", AppCompatTextView.class);
        target.followingCount = Utils.findRequiredViewAsType(source, R.id.followingCount, "field 'followingCount'", AppCompatTextView.class);
        // Found as a plain View first so that one reference can be cast for the field and also
        // kept in handleButtonView for unbind.
        view = Utils.findRequiredView(source, R.id.HandleButton, "field 'HandleButton' and method 'Handle'");
        target.HandleButton = Utils.castView(view, R.id.HandleButton, "field 'HandleButton'", AppCompatButton.class);
        handleButtonView = view;
        // The debounced listener filters rapid repeated clicks, so a double tap calls Handle once
        // rather than twice. The anonymous class captures target, so the fragment stays reachable
        // through this listener until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Handle();
            }
        });
        view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'Message'");
        target.message = Utils.castView(view, R.id.message, "field 'message'", AppCompatButton.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Message();
            }
        });
        target.progressHandler = Utils.findRequiredViewAsType(source, R.id.progressHandler, "field 'progressHandler'", ProgressBar.class);
        target.bio = Utils.findRequiredViewAsType(source, R.id.Bio, "field 'bio'", AppCompatTextView.class);
        target.webSite = Utils.findRequiredViewAsType(source, R.id.webSite, "field 'webSite'", AppCompatTextView.class);
        // Stored without a cast because the field is a plain View; dashView is handled the same
        // way.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.profileTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'profileTabLayout'", CustomerProfileTabLayout.class);
        view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'call'");
        target.call = Utils.castView(view, R.id.call, "field 'call'", AppCompatButton.class);
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.call();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.dashView = Utils.findRequiredView(source, R.id.dashView, "field 'dashView'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        // The fragment has no field for back; the description names only the method, so a missing
        // id reports the method binding.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.following, "method 'Followings'");
        followingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Followings();
            }
        });
        view = Utils.findRequiredView(source, R.id.followers, "method 'Followers'");
        followersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Followers();
            }
        });
        view = Utils.findRequiredView(source, R.id.posts, "method 'Posts'");
        postsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Posts();
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "method 'More'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.More();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarClick'");
        toolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToolbarClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the fragment's fields can still be
        // nulled after the binding is marked as cleared.
        CustomerProfileFragment target = this.target;
        if (target == null) {
            // A second call ends here because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field stops the fragment from holding a view hierarchy it no longer
        // shows. After this, the fragment's view fields must not be used until a new binding is
        // made.
        target.swipeRefresh = null;
        target.profileView = null;
        target.emptyView = null;
        target.frameLayout = null;
        target.appBarLayout = null;
        target.imageProfile = null;
        target.nameProfile = null;
        target.followersCount = null;
        target.postsCount = null;
        target.followingCount = null;
        target.HandleButton = null;
        target.message = null;
        target.progressHandler = null;
        target.bio = null;
        target.webSite = null;
        target.view = null;
        target.profileTabLayout = null;
        target.call = null;
        target.progressBar = null;
        target.dashView = null;
        target.title = null;

        // Listeners are removed before the references are dropped because each listener holds the
        // fragment. Left on views that outlive this call, they would keep the fragment reachable.
        handleButtonView.setOnClickListener(null);
        handleButtonView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        callView.setOnClickListener(null);
        callView = null;
        backView.setOnClickListener(null);
        backView = null;
        followingView.setOnClickListener(null);
        followingView = null;
        followersView.setOnClickListener(null);
        followersView = null;
        postsView.setOnClickListener(null);
        postsView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        toolbarView.setOnClickListener(null);
        toolbarView = null;
    }
}
