/*
 * Shows one post's header and its comment list full screen, and lets the signed-in user add, like,
 * unlike and delete comments. onCreate injects dependencies, unwraps the post from the launching
 * intent, builds a CommentsPresenter and CommentAdapter, binds the layout's views, then runs
 * setupViews, which starts the first load. Clicks and adapter callbacks go to the presenter, and
 * the presenter answers through the CommentsView show and hide methods here. Deletions arrive
 * separately as EventBus events, received from onCreate until onDestroy.
 */
package co.brivedex.synapps.fragments.commentsFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.commentAdapter.CommentAdapter;
import co.brivedex.synapps.adapters.commentAdapter.CommentActionListener;
import co.brivedex.synapps.adapters.commentAdapter.CommentItemAnimator;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.base.DialogFactory;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.core.utils.KeyboardUtils;
import co.brivedex.synapps.events.CommentDeletedEvent;
import co.brivedex.synapps.models.CommentModel;
import co.brivedex.synapps.models.PostModel;
import co.brivedex.synapps.toast.ToastHelper;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.hendraanggrian.appcompat.widget.SocialEditText;
import com.hendraanggrian.appcompat.widget.SocialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import retrofit2.Retrofit;

public class CommentsActivity extends BaseActivity implements CommentsView, SwipeRefreshLayout.OnRefreshListener, CommentActionListener {
    /**
     * These view fields are null until ButterKnife.bind in onCreate fills them through
     * CommentsActivity_ViewBinding.
     */
    CircleImageView imageComment;
    AppCompatTextView titleName;
    SocialTextView text;
    CircleImageView image;
    AppCompatTextView submit;
    SocialEditText commentText;
    ProgressBar submitProgress;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView recycler;
    ProgressBar progressBar;
    AppBarLayout appBarLayout;
    AppCompatTextView title;

    /**
     * Set to the comments string by the binding class, not read from resources in this class.
     */
    String titleText;
    private CommentAdapter adapter;
    private CommentsPresenter presenter;
    /**
     * True while a swipe-to-refresh load runs, so showLoading keeps the centre progress bar hidden
     * under the swipe spinner; hideLoading resets it.
     */
    private boolean isLoading = false;
    /**
     * Placeholder only until onCreate replaces it with the post from the intent.
     */
    private PostModel post = new PostModel();

    @Inject
    ApiService dataManager;
    @Inject
    RequestManager requestManager;
    @Inject
    Retrofit apiService;

    /**
     * Needs the views bound and the presenter and adapter built, so onCreate calls it last; it
     * ends by asking the presenter for the first load.
     */
    @SuppressLint("CheckResult")
    private void setupViews() {

        title.setText(titleText);
        // Placeholder and error share the empty-profile drawable, so a missing avatar and a failed
        // download look the same.
        final BaseRequestOptions<RequestOptions> options = new RequestOptions().dontAnimate().placeholder(R.drawable.ic_empty_profile).error(R.drawable.ic_empty_profile);
        // Without a user, the header avatar and name keep their layout defaults, but the caption
        // below is still set.
        if (post.getUser() != null) {
            requestManager.load(UrlHelper.toPublicUrl(post.getUser().getProfile_photo())).apply(options).into(imageComment);
            titleName.setText(post.getUser().getUsername());
        }
        text.setText(post.getCaption());
        text.setOnHashtagClickListener((view, text) -> {
            openHashtag(text.toString());
        });
        // The compose row shows the signed-in user's own avatar from SessionStore, not the post
        // author's.
        requestManager.load(UrlHelper.toPublicUrl(SessionStore.getProfilePhoto())).apply(options).into(image);
        swipeRefresh.setOnRefreshListener(this);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        recycler.setItemAnimator(new CommentItemAnimator());
        presenter.loadComments();
    }

    /**
     * The dialog gets both ids. In this class the list only changes when onCommentDeleted receives
     * a matching event.
     */
    private void showDialog(int postId, int commentId) {
        final DialogFragment dialog = DialogFactory.confirmDeleteComment(postId, commentId);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    private void openHashtag(String text) {
        ActivityLauncher.launchHashTag(this, text);
    }

    @Override
    public void onUnlikeClick(int commentId) {
        presenter.unlikeComment(commentId);
    }

    @Override
    public void addComment(CommentModel comment) {
        // Clearing the field fires the binding's text watcher, so nameChanged disables submit
        // again.
        commentText.setText("");
        adapter.addComment(comment);
        // The last position is read after the add, so it includes the new item.
        recycler.smoothScrollToPosition(adapter.getLastPosition());
    }

    @Override
    public void onDeleteRequested(int position, int commentId) {
        // The adapter position is not used; only the post id and comment id go to the dialog.
        showDialog(
                post.getId(),
                commentId
        );
    }

    @Override
    public void showError(String error) {
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);

    }

    @Override
    public void onLikeClick(int commentId) {
        presenter.likeComment(commentId);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message, false);
    }

    @Override
    public void showComments(List<CommentModel> comments) {
        adapter.setComments(comments);
    }

    @Override
    public void showSubmitError(String error) {
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    @Override
    public void showSubmitSuccess(String message) {
        ToastHelper.showToast(this, message, false);
    }

    @Override
    public void hideLoading() {
        // Clears both indicators, whichever was showing, and leaves refresh mode so later
        // non-swipe loads show the centre bar again.
        isLoading = false;
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Called from the header avatar click. Owners go to their own profile; others need the
     * username, so a post without a user does nothing.
     */
    public void imageComment() {
        if (post.isPost_owner()) {
            ActivityLauncher.launchMyProfile(this);
        } else {
            if (post.getUser() == null) {
                return;
            }

            ActivityLauncher.launchCustomerProfile(this, post.getUser_id(), post.getUser().getUsername());
        }
    }


    @Override
    public void showSubmitLoading() {
        // The field stays disabled until hideSubmitLoading. INVISIBLE, unlike GONE, keeps the
        // button's layout space.
        commentText.setEnabled(false);
        submit.setVisibility(View.INVISIBLE);
        submitProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSubmitLoading() {
        commentText.setEnabled(true);
        submitProgress.setVisibility(View.GONE);
        submit.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the binding's text watcher after each edit. Any non-empty text enables submit, a
     * lone space included: "a" gives enabled at alpha 1, "" gives disabled at alpha 0.5.
     */
    public void nameChanged(CharSequence cs) {
        if (cs.length() > 0) {
            submit.setEnabled(true);
            submit.setAlpha(1f);
        } else {
            submit.setEnabled(false);
            submit.setAlpha(0.5f);

        }
    }

    @Override
    public void onBackPressed() {
        // The binding class calls this from the back view's click.
        super.onBackPressed();
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly. The id check ignores
     * deletions for other posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentDeleted(CommentDeletedEvent event) {
        if (post.getId() == event.getPostId()) {
            adapter.deleteComment(event.getCommentId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);
        // Registered before any view exists and unregistered in onDestroy, so an event can arrive
        // as soon as setup finishes.
        EventBus.getDefault().register(this);
        // The post must be unwrapped before the presenter and adapter are built, since they take
        // its id and owner flag.
        post = Parcels.unwrap(getIntent().getParcelableExtra("postModelTag"));
        // dataManager is filled by the injection above, so injection has to come first.
        presenter = new CommentsPresenter(dataManager, this, this.post.getId());
        adapter = new CommentAdapter(this, null, requestManager, post.isPost_owner());
        adapter.setActionListener(this);
        setContentView(R.layout.fragment_comments);
        // Binds through CommentsActivity_ViewBinding. It must come after setContentView, so the
        // views exist, and before setupViews, which uses them.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in reverse of onCreate: keyboard, then presenter, then event bus
        // registration.
        super.onDestroy();
        KeyboardUtils.hideKeyboard(commentText);
        presenter.dispose();
        EventBus.getDefault().unregister(this);
    }

    // Expands the app bar and jumps back to the first comment.
    public void onToolbarClick() {
        appBarLayout.setExpanded(true, true);
        if (recycler != null)
            recycler.scrollToPosition(0);
    }

    public void submit() {
        // requireNonNull turns a missing Editable into an immediate NullPointerException.
        presenter.submitComment(Objects.requireNonNull(commentText.getText()).toString());
    }

    @Override
    public void onRefresh() {
        // Set before loading, so a showLoading call during this load leaves the centre bar hidden.
        isLoading = true;
        presenter.loadComments();
    }

    @Override
    public void showLoading() {
        // Only loads not started by a swipe show the centre bar.
        if (!isLoading)
            progressBar.setVisibility(View.VISIBLE);
    }
}
