/*
 * Fragment form of the single-post screen: it shows the post whose id newInstance stored in its
 * arguments, using the same presenter, adapter, Toro container setup, refresh handling and
 * EventBus updates as SinglePostActivity. Work is split across the lifecycle. onCreate injects
 * services and builds the presenter and adapter, onCreateView inflates and binds, onViewCreated
 * configures the list and starts the first load, and onDestroyView disposes the presenter,
 * unregisters from EventBus and unbinds. The refreshing flag ties onRefresh, showProgress and
 * hideProgress together so a swipe refresh shows only the swipe spinner.
 */
package co.brivedex.synapps.fragments.singlePostFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.adapters.postAdapterHandlers.PostAdapter;
import co.brivedex.synapps.adapters.postAdapterHandlers.PostActionListener;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseFragment;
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

import im.ene.toro.PlayerSelector;
import im.ene.toro.media.VolumeInfo;
import im.ene.toro.widget.Container;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

public class SinglePostFragment extends BaseFragment implements SinglePostView, SwipeRefreshLayout.OnRefreshListener, PostActionListener {

    /**
     * Bound in onCreateView and set back to null by unbind in onDestroyView.
     */
    SwipeRefreshLayout swipeRefresh;
    Container recyclerView;
    ProgressBar progressBar;
    AppCompatTextView title;
    /**
     * Assigned by SinglePostFragmentMembersInjector during inject(this) in onCreate.
     */
    ApiService postService;
    RequestManager glide;
    Retrofit retrofit;
    /**
     * Read from R.string.post by the view binding.
     */
    String titleText;
    /**
     * The binding returned by ButterKnife.bind; onDestroyView uses it to clear the view fields.
     */
    private Unbinder unbinder;
    private SinglePostPresenter presenter;
    private PostAdapter adapter;
    /**
     * True from onRefresh until hideProgress; showProgress checks it so the centre bar stays
     * hidden during a swipe refresh.
     */
    private boolean refreshing = false;

    /**
     * Runs from onViewCreated, after binding. The adapter is attached before loadPost so showPost
     * has a list to fill.
     */
    private void setupViews() {
        title.setText(titleText);
        swipeRefresh.setOnRefreshListener(this);

        recyclerView.setPlayerSelector(adapter);
        recyclerView.setCacheManager(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new LikeItemAnimator());
        // Each player waits 500 ms before it starts. New players start unmuted at full volume only
        // when MainActivity.pagingDisabled is set, otherwise muted at volume 0.
        recyclerView.setPlayerDispatcher(player -> 500);
        recyclerView.setPlayerInitializer(item -> {
            VolumeInfo pc = MainActivity.pagingDisabled ? new VolumeInfo(false, 1f) : new VolumeInfo(true, 0f);
            return new im.ene.toro.media.PlaybackInfo(-1, -9223372036854775807L, pc);
        });

        // When ToroUtil runs the callback, the container receives scroll state 0, RecyclerView's
        // idle state.
        im.ene.toro.ToroUtil.wrapParamBehavior(recyclerView, () -> recyclerView.onScrollStateChanged(0));

        presenter.loadPost();
    }

    /**
     * The post id travels in the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static SinglePostFragment newInstance(final int postId) {
        final SinglePostFragment homeFragment = new SinglePostFragment();
        final Bundle args = new Bundle();
        // This key must match the one read in onCreate().
        args.putInt("postId", postId);
        homeFragment.setArguments(args);
        return homeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_post_fragment, container, false);

        // Kept so that onDestroyView can unbind. Unbinding a second time throws.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void hideProgress() {
        // Clearing the flag lets the next plain load show the centre bar again.
        refreshing = false;
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Each adapter callback forwards only postId to one numbered presenter action; the adapter
     * position is not used.
     */
    @Override
    public void onItemUpdated(final int adapterPosition, final int postId) {
        presenter.sendFifthAction(postId);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews uses the fields bound in onCreateView(inflater, ...) and the presenter and
        // adapter created in onCreate().
        setupViews();
    }

    @Override
    public void showPost(final PostModel post) {
        adapter.replaceAll(post);
    }

    @Override
    public void showMessage(final String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void setMenuVisibility(final boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        // This can run before onCreateView has bound recyclerView, so there is no container to
        // change yet.
        if (recyclerView == null)
            return;
        recyclerView.setPlayerSelector(isVisibleToUser ? PlayerSelector.NONE : PlayerSelector.DEFAULT);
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
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }

    public void back() {
        // Bound to the back view's click; requireNonNull throws when the fragment has no activity.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    @Override
    public void onItemRemoved(final int adapterPosition, final int postId) {
        presenter.sendFirstAction(postId);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);

        // inject(this) above must already have set postService and glide, because both are passed
        // on below.
        EventBus.getDefault().register(this);

        // getArguments() is null unless arguments were set, as newInstance does; a missing postId
        // key reads as 0.
        final int postId = getArguments().getInt("postId");
        presenter = new SinglePostPresenter(postService, this, postId);
        adapter = new PostAdapter(PlayerSelector.DEFAULT, getActivity(), listener, glide);
        adapter.setListener(this);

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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * EventBus delivers each handler below on the main thread, and each passes the event's single
     * value straight to the matching adapter update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookMarked(CommentCountEvent MessageEvent) {
        adapter.setBookmarked(MessageEvent.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoubleTapLiked(NotificationCountEvent MessageEvent) {
        adapter.likeByTap(MessageEvent.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiked(PageChangedEvent MessageEvent) {
        adapter.likeByButton(MessageEvent.getPage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostDelete(ReportEvent MessageEvent) {
        adapter.removeById(MessageEvent.getReportId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPromoted(VolumeEvent MessageEvent) {
        adapter.setPromoted(MessageEvent.getVolume());
    }

    public void onToolbarClick() {
        // Bound to the toolbar click; recyclerView is null before onCreateView and after
        // onDestroyView.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a pending getPost result from reaching views that unbind is about to
        // clear.
        presenter.dispose();
        EventBus.getDefault().unregister(this);

        // Throws IllegalStateException if run a second time, because the binding's target is
        // already cleared.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Set before loadPost, whose first step is showProgress.
        refreshing = true;
        presenter.loadPost();
    }
}
