/*
 * Shows one post, chosen by the postId intent extra, in a single-item Toro Container list with
 * pull-to-refresh. onCreate injects services, builds SinglePostPresenter and PostAdapter, binds
 * views through SinglePostActivity_ViewBinding and then calls setupViews, which starts the first
 * load. The presenter answers through the SinglePostView callbacks. Adapter actions travel the
 * other way, from the PostActionListener callbacks to numbered presenter actions, while EventBus
 * events posted elsewhere update the shown post in place. The refreshing flag is shared by
 * onRefresh, showProgress and hideProgress, so a pull-to-refresh does not also show the centre
 * progress bar.
 */
package co.brivedex.synapps.fragments.singlePostFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.adapters.postAdapterHandlers.PostAdapter;
import co.brivedex.synapps.adapters.postAdapterHandlers.PostActionListener;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.events.CommentCountEvent;
import co.brivedex.synapps.events.NotificationCountEvent;
import co.brivedex.synapps.events.PageChangedEvent;
import co.brivedex.synapps.events.PostDeletedEvent;
import co.brivedex.synapps.events.ReportEvent;
import co.brivedex.synapps.events.ScrollEvent;
import co.brivedex.synapps.events.VolumeEvent;
import co.brivedex.synapps.events.ZoomEvent;
import co.brivedex.synapps.models.PostModel;
import co.brivedex.synapps.animation.LikeItemAnimator;
import co.brivedex.synapps.toast.ToastHelper;

import com.bumptech.glide.RequestManager;

import im.ene.toro.ToroUtil;
import im.ene.toro.media.VolumeInfo;
import im.ene.toro.widget.Container;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

public class SinglePostActivity extends BaseActivity implements SinglePostView, SwipeRefreshLayout.OnRefreshListener, PostActionListener {

    /**
     * Filled by SinglePostActivity_ViewBinding during ButterKnife.bind in onCreate and null before
     * that, which is why onPause, onResume and onToolbarClick check recyclerView for null.
     */
    SwipeRefreshLayout swipeRefresh;
    Container recyclerView;
    ProgressBar progressBar;
    AppCompatTextView title;
    /**
     * Written by SinglePostActivityMembersInjector during inject(this); they stay package-private
     * because the injector assigns them directly.
     */
    ApiService postService;
    RequestManager glide;
    Retrofit retrofit;
    /**
     * Set from the R.string.post resource by the view binding, then copied into the title in
     * setupViews.
     */
    String titleText;

    private SinglePostPresenter presenter;
    private PostAdapter adapter;
    /**
     * True from onRefresh until hideProgress, so showProgress leaves the centre bar hidden while
     * the swipe spinner is showing.
     */
    private boolean refreshing = false;

    /**
     * Needs the bound views plus the adapter and presenter created in onCreate. The load is
     * started last so the adapter is already attached when showPost fills it.
     */
    private void setupViews() {
        title.setText(titleText);
        swipeRefresh.setOnRefreshListener(this);

        // The adapter first chooses which item plays and caches playback state; onResume and
        // onPause later replace the selector with PlayerSelector.DEFAULT and NONE.
        recyclerView.setPlayerSelector(adapter);
        recyclerView.setCacheManager(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new LikeItemAnimator());
        // Each player waits 500 ms before it starts.
        recyclerView.setPlayerDispatcher(player -> 500);
        recyclerView.setPlayerInitializer(item -> {
            // New players start unmuted at full volume when the static MainActivity.pagingDisabled
            // flag is set, otherwise muted at volume 0.
            VolumeInfo pc = MainActivity.pagingDisabled ? new VolumeInfo(false, 1f) : new VolumeInfo(true, 0f);
            return new im.ene.toro.media.PlaybackInfo(-1, -9223372036854775807L, pc);
        });

        // When ToroUtil runs the callback, the container receives scroll state 0, RecyclerView's
        // idle state, as if scrolling had just stopped.
        ToroUtil.wrapParamBehavior(recyclerView, () -> recyclerView.onScrollStateChanged(0));

        presenter.loadPost();
    }

    @Override
    public void hideProgress() {
        // Clearing the flag here lets the next non-refresh load show the centre bar again.
        refreshing = false;
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Each adapter callback below forwards only postId to one numbered presenter action; the
     * adapter position is not used.
     */
    @Override
    public void onItemUpdated(final int adapterPosition, final int postId) {
        presenter.sendFifthAction(postId);
    }

    @Override
    public void showPost(final PostModel post) {
        adapter.replaceAll(post);
    }

    @Override
    public void showMessage(final String message) {
        ToastHelper.showToast(SinglePostActivity.this, message, false);
    }

    @Override
    public void showProgress() {
        if (!refreshing) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(final String message) {
        // The toast text is the R.string.onError resource, whatever message is passed.
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    @Override
    public void onItemRemoved(final int adapterPosition, final int postId) {
        presenter.sendFirstAction(postId);
    }

    @Override
    public void onItemLiked(final int adapterPosition, final int postId) {
        presenter.sendFourthAction(postId);
    }

    @Override
    public void onCommentAdded(final int postPosition, final int postId) {
        presenter.sendSecondAction(postId);
    }

    @Override
    public void onItemShared(final int adapterPosition, final int postId) {
        presenter.sendThirdAction(postId);
    }

    /**
     * Public so the back view's click handler in SinglePostActivity_ViewBinding can call it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * EventBus delivers these on the main thread while the activity is registered, from onCreate
     * to onDestroy. Each handler passes the event's single value straight to the matching adapter
     * update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookMarked(CommentCountEvent MessageEvent) {
        adapter.setBookmarked(MessageEvent.getCount());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((App) getApplication()).getAppComponent().inject(this);

        EventBus.getDefault().register(this);
        // Throws NullPointerException when the intent has no extras; a missing postId key reads as
        // 0.
        int postId = Objects.requireNonNull(this.getIntent().getExtras()).getInt("postId");
        // postService must already be injected at this point, and the presenter keeps this
        // activity as its view.
        presenter = new SinglePostPresenter(postService, this, postId);

        adapter = new PostAdapter(im.ene.toro.PlayerSelector.DEFAULT, this, null, glide);
        adapter.setListener(this);
        // The layout must be set before ButterKnife.bind, and binding must finish before
        // setupViews, which reads the bound fields.
        setContentView(R.layout.fragment_single_post_fragment);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending getPost result from calling back into the destroyed activity.
        presenter.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoubleTapLiked(NotificationCountEvent MessageEvent) {
        adapter.likeByTap(MessageEvent.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiked(PageChangedEvent MessageEvent) {
        adapter.likeByButton(MessageEvent.getPage());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With no player selected, no item plays while the activity is paused; onResume restores
        // PlayerSelector.DEFAULT.
        if (recyclerView != null) recyclerView.setPlayerSelector(im.ene.toro.PlayerSelector.NONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostDelete(ReportEvent MessageEvent) {
        adapter.removeById(MessageEvent.getReportId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPromoted(VolumeEvent MessageEvent) {
        adapter.setPromoted(MessageEvent.getVolume());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (recyclerView != null) recyclerView.setPlayerSelector(im.ene.toro.PlayerSelector.DEFAULT);
    }

    public void onToolbarClick() {
        // Bound to the toolbar click; it scrolls back to the top, where the single post sits.
        if (recyclerView != null) recyclerView.smoothScrollToPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBookMarked(ZoomEvent MessageEvent) {
        adapter.unBookmark(MessageEvent.getZoom());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnLiked(ScrollEvent MessageEvent) {
        adapter.unlike(MessageEvent.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePost(final PostDeletedEvent postDeletedEvent) {
        adapter.updatePost(postDeletedEvent.getPost());
    }

    @Override
    public void onRefresh() {
        // Set before loadPost because loadPost calls showProgress as its first step.
        refreshing = true;
        presenter.loadPost();
    }
}
