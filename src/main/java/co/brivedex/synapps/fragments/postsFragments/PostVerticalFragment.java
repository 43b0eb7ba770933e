/*
 * Shows posts in a vertical list with inline video in a Toro Container, starting from an argument
 * list and adding pages from PostsPresenter. The adapter does three jobs for the container: it
 * supplies the items, decides which players run, and caches playback state. The fragment is the
 * adapter's action listener and forwards each user action to a numbered presenter action. EventBus
 * subscribers apply like, bookmark, new, removed and updated post changes straight to the adapter.
 * setMenuVisibility swaps the player selector when the fragment's visibility changes.
 */
package co.brivedex.synapps.fragments.postsFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.adapters.postAdapterHandlers.PostActionListener;
import co.brivedex.synapps.adapters.postAdapterHandlers.PostAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.Marker;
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
import co.brivedex.synapps.toast.ToastHelper;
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
import org.parceler.Parcels;

import retrofit2.Retrofit;

/**
 * Shows posts in a vertical list with video playback; when hosted by an activity the adapter gets no listener.
 */
public class PostVerticalFragment extends BaseFragment implements PostActionListener, PostsView, Marker {
    /**
     * Container is Toro's RecyclerView subclass that manages video players; it is bound from the
     * layout.
     */
    Container recyclerView;

    /**
     * Despite its name this is the injected ApiService that PostsPresenter uses for requests.
     */
    @Inject
    ApiService presenter;
    @Inject
    RequestManager glideManager;
    ProgressBar progressBar;
    @Inject
    Retrofit retrofit;

    private Unbinder unbinder;
    private PostAdapter adapter;
    private EndlessScrollListener scrollListener;
    private PostsPresenter postPresenter;
    private List<PostModel> posts;

    /**
     * Needs the adapter and postPresenter created in onCreate(). The adapter must exist before it
     * is registered as action listener, player selector and cache manager.
     */
    private void setupRecyclerView() {
        // The fragment receives the PostActionListener callbacks and turns them into presenter
        // actions below.
        adapter.setListener(this);
        recyclerView.setHasFixedSize(true);
        // The adapter starts as player selector; setMenuVisibility later replaces it with
        // PlayerSelector.NONE or DEFAULT.
        recyclerView.setPlayerSelector(adapter);
        recyclerView.setCacheManager(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new LikeItemAnimator());
        // Each page the listener asks for goes to the presenter, and the results arrive in
        // showPosts.
        scrollListener = new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page) {
                postPresenter.requestPage(page);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // Every player gets the same 500 ms delay before it starts playing.
        recyclerView.setPlayerDispatcher(player -> 500);
        recyclerView.setPlayerInitializer(position -> {
            // When MainActivity.pagingDisabled is true a new player starts unmuted at volume 1;
            // otherwise it starts muted at volume 0.
            VolumeInfo volumeInfo = MainActivity.pagingDisabled
                    ? new VolumeInfo(false, 1f)
                    : new VolumeInfo(true, 0f);
            return new PlaybackInfo(-1, -9223372036854775807L, volumeInfo);
        });
        // The callback given to ToroUtil calls onScrollStateChanged with 0, which is
        // RecyclerView's idle state.
        ToroUtil.wrapParamBehavior(recyclerView, () -> recyclerView.onScrollStateChanged(0));
        // setPosts loads the argument list; a null list leaves the adapter empty until pages
        // arrive.
        if (posts != null) adapter.setPosts(posts);
        // Loading starts at page 2, and the scroll listener is set to the same page so its next
        // onLoadMore continues from there.
        postPresenter.requestPage(2);
        scrollListener.setPage(2);

    }

    public static PostVerticalFragment newInstance(boolean IsActivity, List<PostModel> list, int userId) {
        PostVerticalFragment fragment = new PostVerticalFragment();
        Bundle bundle = new Bundle();
        // These keys must match what onCreate reads; without this factory getArguments() is null
        // and onCreate throws.
        bundle.putBoolean("IsActivity", IsActivity);
        bundle.putParcelable("list", Parcels.wrap(list));
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The initial selector is PlayerSelector.DEFAULT, the same one chosen later when the fragment is not
     * visible. Hosting in an activity passes a null listener.
     */
    private void createAdapter(boolean IsActivity) {
        adapter = IsActivity ? new PostAdapter(PlayerSelector.DEFAULT, getActivity(), null, glideManager) : new
                PostAdapter(PlayerSelector.DEFAULT, getActivity(), listener, glideManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_vertical, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        EventBus.getDefault().register(this);
        boolean IsActivity = getArguments().getBoolean("IsActivity");
        posts = Parcels.unwrap(getArguments().getParcelable("list"));
        postPresenter = new PostsPresenter(presenter, this, getArguments().getInt("userId"));
        createAdapter(IsActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void scrollToTop() {
        // Does nothing before the view exists or after unbind.
        if (recyclerView != null) recyclerView.scrollToPosition(0);
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        // This can run before onCreateView or after unbind, when there is no container to update.
        if (recyclerView == null) return;
        // A visible fragment gets NONE and a hidden one gets DEFAULT, replacing the adapter set as
        // selector in setupRecyclerView.
        recyclerView.setPlayerSelector(isVisibleToUser ? PlayerSelector.NONE : PlayerSelector.DEFAULT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is disposed and the bus unregistered before unbind nulls recyclerView and
        // progressBar.
        postPresenter.dispose();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    //events
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPromoted(VolumeEvent event) {
        // Each subscriber in this group runs on the main thread, only while registered between
        // onCreate and onDestroyView, and passes one value from its event to one adapter call.
        adapter.setPromoted(event.getVolume());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnLiked(ScrollEvent event) {
        adapter.unlike(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoubleTapLiked(NotificationCountEvent event) {
        adapter.likeByTap(event.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiked(PageChangedEvent event) {
        adapter.likeByButton(event.getPage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookMarked(CommentCountEvent event) {
        adapter.setBookmarked(event.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBookMarked(ZoomEvent event) {
        adapter.unBookmark(event.getZoom());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostCreated(PostUpdatedEvent event) {
        adapter.addFirst(event.getPost());
        // The new post is inserted first and the list scrolls smoothly to show it.
        recyclerView.smoothScrollToPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostDelete(ReportEvent event) {
        // The report id is used as the post id to remove.
        adapter.removeById(event.getReportId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePost(PostDeletedEvent event) {
        // A PostDeletedEvent carries the post that updatePost refreshes in place.
        adapter.updatePost(event.getPost());
    }

    @Override
    public void onItemLiked(int position, int postId) {
        // The adapter callbacks map to presenter actions as like to fourth, comment to second,
        // update to fifth, remove to first and share to third; position is ignored in each.
        postPresenter.sendFourthAction(postId);
    }

    @Override
    public void onCommentAdded(int position, int postId) {
        postPresenter.sendSecondAction(postId);
    }

    @Override
    public void onItemUpdated(int position, int postId) {
        postPresenter.sendFifthAction(postId);
    }

    @Override
    public void onItemRemoved(int position, int postId) {
        postPresenter.sendFirstAction(postId);
    }

    @Override
    public void onItemShared(int position, int postId) {
        postPresenter.sendThirdAction(postId);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's space, so the list does not move when loading ends.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void showPosts(List<PostModel> posts) {

        // Each page from the presenter is appended after the existing posts, and then the scroll
        // listener's loading flag is set.
        adapter.appendPosts(posts);
        scrollListener.setLoading(true);
    }
}
