/*
 * Shows a paged feed of posts, fetched through HomePresenter, in a Toro Container that can
 * autoplay video. setupRecycler wires the adapter and the scroll listener and asks for page 1. The
 * presenter then calls showLoading, hideLoading, showPosts or showError. Page 1 replaces the list
 * and later pages append. Adapter actions go to the presenter's send*Action methods, and EventBus
 * events from elsewhere update single adapter items. onCreate must inject fields and build the
 * presenter before onViewCreated runs setupRecycler, which uses both.
 */
package co.brivedex.synapps.fragments.homeFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.adapters.postAdapterHandlers.PostAdapter;
import co.brivedex.synapps.adapters.postAdapterHandlers.PostActionListener;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.toast.ToastHelper;
import co.brivedex.synapps.core.utils.EndlessScrollListener;
import co.brivedex.synapps.events.CommentCountEvent;
import co.brivedex.synapps.events.NotificationCountEvent;
import co.brivedex.synapps.events.PageChangedEvent;
import co.brivedex.synapps.events.PostDeletedEvent;
import co.brivedex.synapps.events.PostUpdatedEvent;
import co.brivedex.synapps.events.ReportEvent;
import co.brivedex.synapps.events.ScrollEvent;
import co.brivedex.synapps.events.VolumeEvent;
import co.brivedex.synapps.events.ZoomEvent;
import co.brivedex.synapps.models.PostModel;
import co.brivedex.synapps.animation.LikeItemAnimator;

import com.bumptech.glide.RequestManager;

import im.ene.toro.PlayerSelector;
import im.ene.toro.ToroUtil;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.media.VolumeInfo;
import im.ene.toro.widget.Container;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

public class HomeFragment extends BaseFragment implements HomeView, SwipeRefreshLayout.OnRefreshListener, PostActionListener {

  @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.recyclerView) Container recycler;
  @BindView(R.id.progressBar) ProgressBar progressBar;

  /**
   * These three fields are filled by the injector in onCreate.
   */
  @Inject ApiService postRepository;
  @Inject Retrofit retrofit;
  @Inject RequestManager glide;

  private Unbinder unbinder;
  private PostAdapter postAdapter;
  private HomePresenter presenter;
  private EndlessScrollListener pageTracker;
  /**
   * True while a swipe refresh is loading, so showLoading skips the progress bar; hideLoading
   * resets it.
   */
  private boolean refreshing = false;

  private void setupRecycler() {
    swipeRefresh.setOnRefreshListener(this);
    postAdapter = new PostAdapter(PlayerSelector.DEFAULT, getActivity(), listener, glide);
    postAdapter.setListener(this);
    recycler.setHasFixedSize(true);
    // The adapter also decides which players play and caches their state.
    recycler.setPlayerSelector(postAdapter);
    recycler.setCacheManager(postAdapter);
    recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    recycler.setAdapter(postAdapter);
    recycler.setItemAnimator(new LikeItemAnimator());
    // Each page number the listener reports is forwarded to the presenter.
    pageTracker = new EndlessScrollListener() {
      @Override public void onLoadMore(int page) {
        presenter.requestPage(page);
      }
    };
    recycler.addOnScrollListener(pageTracker);
    // Each player gets a 500 ms delay before it starts.
    recycler.setPlayerDispatcher(player -> 500);
    // When MainActivity.pagingDisabled is set, players start unmuted at full volume; otherwise
    // they start muted at zero volume.
    recycler.setPlayerInitializer(container -> {
      VolumeInfo volumeInfo =
          MainActivity.pagingDisabled ? new VolumeInfo(false, 1.f) : new VolumeInfo(true, 0.f);
      return new PlaybackInfo(-1, -9223372036854775807L, volumeInfo);
    });
    // Reports an idle scroll state (0) so Toro picks again which players should run.
    ToroUtil.wrapParamBehavior(recycler, () -> recycler.onScrollStateChanged(0));
    // showPosts reads the tracker's page when the result arrives later on the main thread, so by
    // then it is 1 and the list is replaced.
    presenter.requestPage(1);
    pageTracker.setPage(1);
  }

  /**
   * Needs the host to be MainActivity; requireNonNull throws if the fragment is detached.
   */
  @OnClick(R.id.chat) void Chat() {
    ((MainActivity) Objects.requireNonNull(getActivity())).showSecondTab();
  }

  public void scrollToTop() {
    // recycler is null when no view is bound, for example if HomeBaseFragment asks for a scroll
    // outside that window.
    if (recycler != null) {
      recycler.scrollToPosition(0);
    }
  }

  @OnClick(R.id.toolbar) void onToolbarClick() {
    scrollToTop();
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflated with no parent, so the container's layout params are not applied to the root.
    View root = View.inflate(requireContext(), R.layout.fragment_home, null);
    unbinder = ButterKnife.bind(this, root);
    return root;
  }

  @Override
  public void hideLoading() {
    // Clearing refreshing makes the next plain load show the progress bar again; the swipe gesture
    // is re-enabled after showLoading turned it off.
    refreshing = false;
    swipeRefresh.setRefreshing(false);
    progressBar.setVisibility(View.GONE);
    swipeRefresh.setEnabled(true);
  }

  /**
   * Each adapter callback maps to one presenter action: removed to first, comment to second,
   * shared to third, liked to fourth, updated to fifth; position is not used.
   */
  @Override
  public void onItemUpdated(int position, int postId) {
    presenter.sendFifthAction(postId);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupRecycler();
  }

  @Override
  public void showError(String message) {
    // The message argument is ignored; the generic onError string is shown.
    ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
  }

  @Override
  public void showPosts(List<PostModel> posts) {
    // After the first request or onRefresh the page is 1, so the adapter's list is replaced; any
    // other page number appends.
    if (pageTracker.getPage() == 1) {
      postAdapter.setPosts(posts);
    } else {
      postAdapter.appendPosts(posts);
    }
    pageTracker.setLoading(true);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // The activity call comes before the null check, so paging toggles even with no view. Hiding
    // turns autoplay off with PlayerSelector.NONE, and showing turns it back on.
    if (hidden) {
      ((MainActivity) Objects.requireNonNull(getActivity())).disablePaging();
      if (recycler == null) return;
      recycler.setPlayerSelector(PlayerSelector.NONE);
    } else {
      ((MainActivity) Objects.requireNonNull(getActivity())).enablePaging();
      if (recycler == null) return;
      recycler.setPlayerSelector(PlayerSelector.DEFAULT);
    }
  }

  @Override
  public void showLoading() {
    // During a swipe refresh its own spinner is already showing, so the progress bar stays hidden.
    if (!refreshing){
      progressBar.setVisibility(View.VISIBLE);
      swipeRefresh.setEnabled(false);
    }
  }

  @Override
  public void onItemRemoved(int position, int postId) {
    presenter.sendFirstAction(postId);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((MainActivity) Objects.requireNonNull(getActivity())).enablePaging();

    ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
    presenter = new HomePresenter(postRepository, this);
    // Paired with unregister in onDestroyView.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onItemLiked(int position, int postId) {
    presenter.sendFourthAction(postId);
  }

  @Override
  public void onCommentAdded(int position, int postId) {
    presenter.sendSecondAction(postId);
  }

  @Override
  public void onItemShared(int position, int postId) {
    presenter.sendThirdAction(postId);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  /**
   * Each subscriber runs on the main thread and passes one value from its event to a single
   * adapter method that changes the matching item.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBookMarked(CommentCountEvent event) {
    postAdapter.setBookmarked(event.getCount());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDoubleTapLiked(NotificationCountEvent event) {
    postAdapter.likeByTap(event.getCount());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLiked(PageChangedEvent event) {
    postAdapter.likeByButton(event.getPage());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNewPostCreated(PostUpdatedEvent event) {
    // The new post goes to the top, and the list scrolls there so it is in view.
    postAdapter.addFirst(event.getPost());
    recycler.scrollToPosition(0);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPostDelete(ReportEvent event) {
    postAdapter.removeById(event.getReportId());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPromoted(VolumeEvent event) {
    postAdapter.setPromoted(event.getVolume());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUnBookMarked(ZoomEvent event) {
    postAdapter.unBookmark(event.getZoom());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUnLiked(ScrollEvent event) {
    postAdapter.unlike(event.getPosition());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdatePost(PostDeletedEvent event) {
    postAdapter.updatePost(event.getPost());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ((MainActivity) Objects.requireNonNull(getActivity())).disablePaging();

    // Disposing ends the page subscription and cancels any request still in flight, so no
    // callbacks reach the unbound views.
    presenter.dispose();
    EventBus.getDefault().unregister(this);
    // After this the bound views are null; scrollToTop checks for that.
    unbinder.unbind();
  }

  @Override
  public void onRefresh() {
    // Must be set before requestPage, because the presenter calls showLoading at once when the
    // page is emitted; setPage(1) runs before the result comes back, so showPosts replaces the
    // list.
    refreshing = true;
    presenter.requestPage(1);
    pageTracker.setPage(1);
  }
}
