/*
 * Copies views from an inflated layout into the fields of a CustomerProfileActivity and routes
 * taps on nine views to its methods. The constructor does all lookups and listener wiring at once,
 * keeping each clickable view in a field of its own. unbind later undoes both: it nulls the
 * target's view fields and detaches every listener. It can run only once per binding.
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

public class CustomerProfileActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which also uses null here to mark the binding as
     * already cleared.
     */
    private CustomerProfileActivity target;

    /**
     * These views are kept so unbind can remove their listeners. Each anonymous listener captures
     * the target, so a listener left attached would keep the target reachable from the view tree.
     */
    private View viewHandleButton;
    private View viewMessage;
    private View viewCall;
    private View viewFollowing;
    private View viewFollowers;
    private View viewPosts;
    private View viewMore;
    private View viewToolbar;
    private View viewBack;

    public CustomerProfileActivity_ViewBinding(final CustomerProfileActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup finds the id under source and casts it to the given class. A missing view or
        // one of the wrong type fails with an exception whose message uses the quoted description,
        // so layout ids and field types must stay in step.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.profileView = Utils.findRequiredViewAsType(source, R.id.profileView, "field 'profileView'", ConstraintLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", NestedScrollView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.imageProfile = Utils.findRequiredViewAsType(source, R.id.imageProfile, "field 'imageProfile'", CircleImageView.class);
        target.nameProfile = Utils.findRequiredViewAsType(source, R.id.nameProfile, "field 'nameProfile'", AppCompatTextView.class);
        target.followersCount = Utils.findRequiredViewAsType(source, R.id.followersCount, "field 'followersCount'", AppCompatTextView.class);
        target.postsCount = Utils.findRequiredViewAsType(source, R.id.postsCount, "field 'postsCount'", AppCompatTextView.class);
        target.followingCount = Utils.findRequiredViewAsType(source, R.id.followingCount, "field 'followingCount'", AppCompatTextView.class);
        // A view that backs both a field and a click method is looked up once, then cast for the
        // field. The raw view is kept for the listener, and the description names both uses, so an
        // error says which binding failed.
        view = Utils.findRequiredView(source, R.id.HandleButton, "field 'HandleButton' and method 'Handle'");
        target.HandleButton = Utils.castView(view, R.id.HandleButton, "field 'HandleButton'", AppCompatButton.class);
        viewHandleButton = view;
        // The debouncing listener drops a second tap that arrives before the main thread has
        // re-enabled clicks, so a quick double tap reaches Handle once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Handle();
            }
        });
        view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'Message'");
        target.message = Utils.castView(view, R.id.message, "field 'message'", AppCompatButton.class);
        viewMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Message();
            }
        });
        target.progressHandler = Utils.findRequiredViewAsType(source, R.id.progressHandler, "field 'progressHandler'", ProgressBar.class);
        target.bio = Utils.findRequiredViewAsType(source, R.id.Bio, "field 'bio'", AppCompatTextView.class);
        target.webSite = Utils.findRequiredViewAsType(source, R.id.webSite, "field 'webSite'", AppCompatTextView.class);
        // This field is typed as a plain View, so it is looked up without a cast.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.profileTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'profileTabLayout'", CustomerProfileTabLayout.class);
        view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'call'");
        target.call = Utils.castView(view, R.id.call, "field 'call'", AppCompatButton.class);
        viewCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.call();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.dashView = Utils.findRequiredView(source, R.id.dashView, "field 'dashView'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        // Following, followers, posts, more, toolbar and back get only a click method and no
        // field, so the target holds no reference to these views.
        view = Utils.findRequiredView(source, R.id.following, "method 'Followings'");
        viewFollowing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Followings();
            }
        });
        view = Utils.findRequiredView(source, R.id.followers, "method 'Followers'");
        viewFollowers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Followers();
            }
        });
        view = Utils.findRequiredView(source, R.id.posts, "method 'Posts'");
        viewPosts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Posts();
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "method 'More'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.More();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarClick'");
        viewToolbar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToolbarClick();
            }
        });
        // The back view reuses the target's onBackPressed rather than a dedicated handler.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local so the rest of the method can still reach the target
        // after the field is cleared.
        CustomerProfileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before anything else, so a second unbind hits the exception above
        // instead of failing on half-cleared state.
        this.target = null;

        // After this, any use of these fields in the target throws NullPointerException, so the
        // target must not touch its views once unbound.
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

        // Listeners are removed through the stored views, which must still be non-null at this
        // point. Each view field is then nulled so the binding keeps nothing alive.
        viewHandleButton.setOnClickListener(null);
        viewHandleButton = null;
        viewMessage.setOnClickListener(null);
        viewMessage = null;
        viewCall.setOnClickListener(null);
        viewCall = null;
        viewFollowing.setOnClickListener(null);
        viewFollowing = null;
        viewFollowers.setOnClickListener(null);
        viewFollowers = null;
        viewPosts.setOnClickListener(null);
        viewPosts = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewToolbar.setOnClickListener(null);
        viewToolbar = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
