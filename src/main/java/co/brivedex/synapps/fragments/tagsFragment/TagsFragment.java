/*
 * Shows a paged feed of posts for one user id in a Toro Container that plays video inline.
 * onCreate injects dependencies, registers with EventBus, reads the arguments from newInstance,
 * and builds the presenter and the PostAdapter. onViewCreated wires the list, endless scrolling
 * and player setup, then requests page 1. Pages return through showPosts: the first batch goes to
 * setPosts and later ones go to appendPosts. Adapter actions go to the presenter's numbered send
 * methods. EventBus events posted elsewhere update likes, bookmarks, promotion, deletion and
 * edited posts in the adapter.
 */
package co.brivedex.synapps.fragments.tagsFragment;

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
import co.brivedex.synapps.animation.LikeItemAnimator;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.Marker;
import co.brivedex.synapps.core.utils.EndlessScrollListener;
import co.brivedex.synapps.events.CommentCountEvent;
import co.brivedex.synapps.events.NotificationCountEvent;
import co.brivedex.synapps.events.PageChangedEvent;
import co.brivedex.synapps.events.PostDeletedEvent;
import co.brivedex.synapps.events.PostSelectedEvent;
import co.brivedex.synapps.events.ReportEvent;
import co.brivedex.synapps.events.ScrollEvent;
import co.brivedex.synapps.events.VolumeEvent;
import co.brivedex.synapps.events.ZoomEvent;
import co.brivedex.synapps.models.PostModel;
import co.brivedex.synapps.toast.ToastHelper;

import com.bumptech.glide.RequestManager;

import im.ene.toro.PlayerSelector;
import im.ene.toro.media.VolumeInfo;
import im.ene.toro.widget.Container;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

public class TagsFragment extends BaseFragment implements PostActionListener, TagsView, Marker {

    ApiService dataManager;
    Retrofit retrofit;
    RequestManager glide;
    Container recyclerView;
    ProgressBar progressBar;
    /**
     * Flips to false after the first page and is never set back to true in this class. Every later
     * page is therefore appended, including pages after a view is recreated.
     */
    private boolean isFirstLoad = true;
    private TagsPresenter presenter;
    private Unbinder unbinder;
    /**
     * Created in initViews(). showPosts() uses it after each page arrives.
     */
    private EndlessScrollListener scrollListener;
    private PostAdapter adapter;


    /**
     * Marks the post as bookmarked before inserting it at the top, then scrolls there so the new
     * item is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookMarkAdded(PostSelectedEvent event) {
        PostModel post = event.getPost();
        post.setIs_bookmarked(true);
        adapter.addFirst(post);
        recyclerView.smoothScrollToPosition(0);

    }

    /**
     * This handler and the ones after it each pass the event's single value unchanged to one
     * adapter method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiked(PageChangedEvent event) {
        adapter.likeByButton(event.getPage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnLiked(ScrollEvent event) {
        adapter.unlike(event.getPosition());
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
    public void onPromoted(VolumeEvent event) {
        adapter.setPromoted(event.getVolume());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostDelete(ReportEvent event) {
        adapter.removeById(event.getReportId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePost(PostDeletedEvent event) {
        adapter.updatePost(event.getPost());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoubleTapLiked(NotificationCountEvent event) {
        adapter.likeByTap(event.getCount());
    }


    /**
     * The keys "IsActivity" and "userId" must match the reads in onCreate().
     */
    public static TagsFragment newInstance(boolean isActivity, int userId) {
        TagsFragment frag = new TagsFragment();
        Bundle args = new Bundle();
        args.putBoolean("IsActivity", isActivity);
        args.putInt("userId", userId);
        frag.setArguments(args);
        return frag;
    }


    private void initViews() {
        // The fragment receives share, update, remove, like and comment callbacks from the
        // adapter.
        adapter.setListener(this);

        recyclerView.setHasFixedSize(true);

        // setMenuVisibility() later replaces this selector with NONE or DEFAULT as the fragment's
        // visibility changes.
        recyclerView.setPlayerSelector(adapter);
        recyclerView.setCacheManager(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        recyclerView.setItemAnimator(new LikeItemAnimator());
        // onLoadMore passes the page number it tracks to the presenter. setPage(1) below aligns
        // that counter with the page requested here.
        scrollListener = new EndlessScrollListener() {

            @Override
            public void onLoadMore(int page) {
                presenter.loadPage(page);
            }
        };

        recyclerView.addOnScrollListener(scrollListener);

        // The dispatcher returns the same value, 500, for every player.
        recyclerView.setPlayerDispatcher(player -> 500);
        // Runs for each player as it is set up. It reads MainActivity.pagingDisabled at that
        // moment, so a later change to the flag affects only players created afterwards.
        recyclerView.setPlayerInitializer(adapter -> {

            // muted unless the main screen's flag is set
            VolumeInfo volume;
            if (MainActivity.pagingDisabled)
                volume = new VolumeInfo(false, 1.0f);
            else
                volume = new VolumeInfo(true, 0.0f);

            // The two numeric arguments are the same for every player. Only the volume varies.
            im.ene.toro.media.PlaybackInfo manager = new im.ene.toro.media.PlaybackInfo(-1, -9223372036854775807L,
                    volume);

            return manager;
        });

        // The callback given here tells the container that scrolling is idle (state 0).
        im.ene.toro.ToroUtil.wrapParamBehavior(recyclerView, () -> recyclerView.onScrollStateChanged(0));
        // Page 1 is requested directly, and the scroll listener's page is set to match it.
        presenter.loadPage(1);
        scrollListener.setPage(1);


    }

    /**
     * Inside an activity, the adapter gets null instead of the inherited fragment listener, so it
     * has no listener to call.
     */
    private void setupAdapter(boolean isActivity) {


        if (isActivity)
            adapter = new PostAdapter(PlayerSelector.DEFAULT, getActivity(), null, glide);
        else
            adapter = new PostAdapter(PlayerSelector.DEFAULT, getActivity(), listener, glide);
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tags, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so recyclerView and progressBar are already set.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((App) (Objects.requireNonNull(getActivity()).getApplication()))
                .getAppComponent().inject(this);

        EventBus.getDefault().register(this);

        // getArguments() must hold the arguments set in newInstance, or these reads fall back to
        // false and 0.
        boolean isActivity = getArguments().getBoolean("IsActivity");

        // The user id decides whose tagged posts every page request fetches.
        presenter = new TagsPresenter(dataManager, this, getArguments().getInt("userId"));

        setupAdapter(isActivity);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Each action callback forwards only the post id and drops position. Shared goes to the third
     * action, updated to the fifth, removed to the first, liked to the fourth, and comment added
     * to the second.
     */
    @Override
    public void onItemShared(int position, int id) {
        presenter.sendThirdAction(id);
    }

    @Override
    public void onItemUpdated(int position, int id) {
        presenter.sendFifthAction(id);
    }

    @Override
    public void onItemRemoved(int position, int id) {
        presenter.sendFirstAction(id);
    }

    @Override
    public void onItemLiked(int position, int id) {
        presenter.sendFourthAction(id);
    }

    @Override
    public void onCommentAdded(int position, int id) {
        presenter.sendSecondAction(id);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, so the list does not shift when it hides.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPosts(List<PostModel> posts) {
        // For example, if pages 1 and 2 arrive in order, page 1 goes to setPosts and page 2 to
        // appendPosts.
        if (isFirstLoad) {
            adapter.setPosts(posts);
            isFirstLoad = false;
        } else
            adapter.appendPosts(posts);

        // Reached only after a page that arrived without an error flag. An error response or a
        // failed request never calls showPosts.
        scrollListener.setLoading(true);

    }

    @Override
    public void showMessage(String error) {
        // Shows the server's message text as given.
        ToastHelper.showToast(getActivity(), error, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing ends the presenter's page pipeline. After this, pages pushed by loadPage reach
        // no subscriber.
        presenter.dispose();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Jumps without animation. The null check covers calls made while no view is bound.
     */
    public void scrollToTop() {
        if (recyclerView != null)
            recyclerView.scrollToPosition(0);
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        // Before onCreateView or after unbind there is no container to update.
        if (recyclerView == null)
            return;

        // The visible and hidden states use different selectors. PlayerSelector.DEFAULT matches the one given to
        // the adapter.
        recyclerView.setPlayerSelector(isVisibleToUser ? PlayerSelector.NONE : PlayerSelector.DEFAULT);

    }


}
