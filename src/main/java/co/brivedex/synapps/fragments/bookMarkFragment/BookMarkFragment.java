/*
 * Screen that shows bookmarked posts in a three-column grid, loaded page by page. onCreate injects
 * dependencies, reads the IsActivity argument, registers with EventBus and creates the presenter
 * and adapter. onViewCreated sets up the grid with an endless-scroll listener that asks the
 * presenter for further pages, then requests page 1. The first page delivered replaces the
 * adapter's contents and later pages are appended. Bus events prepend a newly bookmarked post or
 * remove a post by id. onDestroyView disposes the presenter, unregisters from the bus and unbinds
 * the views.
 */
package co.brivedex.synapps.fragments.bookMarkFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.adapters.postsGridAdapter.PostsGridAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.Marker;
import co.brivedex.synapps.core.utils.EndlessScrollListener;
import co.brivedex.synapps.core.utils.SpaceItemDecoration;
import co.brivedex.synapps.events.PostSelectedEvent;
import co.brivedex.synapps.events.ReportEvent;
import co.brivedex.synapps.events.ZoomEvent;
import co.brivedex.synapps.models.PostModel;
import co.brivedex.synapps.toast.ToastHelper;

import com.bumptech.glide.RequestManager;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

public class BookMarkFragment extends BaseFragment implements BookMarkView, Marker {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    RequestManager requestManager;
    Retrofit retrofit;
    ApiService dataManager;

    /**
     * True until the first page arrives; showPosts uses it to replace the grid's contents once,
     * then append for every later page.
     */
    private boolean isFirstLoad = true;
    private PostsGridAdapter adapter;
    private BookMarkPresenter presenter;
    private EndlessScrollListener scrollListener;
    private Unbinder unbinder;

    private void setupRecyclerView() {

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // page comes from the listener; it is passed straight to the presenter, which queues
        // requests in order.
        scrollListener = new EndlessScrollListener() {
            @Override
            public void onLoadMore(final int page) {
                //load posts from next page
                presenter.requestPage(page);
            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addItemDecoration(
                new SpaceItemDecoration(Objects.requireNonNull(getActivity()), co.brivedex.synapps.R.dimen.One_dp)
        );

        recyclerView.setAdapter(adapter);

        //request first page
        presenter.requestPage(1);
        // Sets the listener's page counter to the page just requested above.
        scrollListener.setPage(1);

    }

    /**
     * With isActivity true, the adapter gets a null listener; otherwise it gets the listener
     * inherited from the base class.
     */
    private void setupAdapter(final boolean isActivity) {
        if (isActivity) {
            adapter = new PostsGridAdapter(getActivity(), null, requestManager)
            ;
        } else {
            adapter = new PostsGridAdapter(getActivity(), listener, requestManager);

        }
    }

    /**
     * isActivity is stored under "IsActivity" and read back with the same key in onCreate.
     */
    public static BookMarkFragment newInstance(boolean isActivity) {
        BookMarkFragment fragment = new BookMarkFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsActivity", isActivity);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void scrollToTop() {
        if (recyclerView != null)
            recyclerView.scrollToPosition(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(co.brivedex.synapps.R.layout.fragment_book_mark, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's layout space, whereas GONE would collapse it.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void showPosts(List<PostModel> posts) {
        if (isFirstLoad) {
            adapter.replacePosts(posts);
            isFirstLoad = false;
        } else
            adapter.appendPosts(posts);

        // Called after every delivered page, including the first.
        scrollListener.setLoading(true);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        Bundle bundle = getArguments();
        boolean isActivity;

        // Reads the flag written by newInstance; Bundle.getBoolean returns false when the key is
        // absent.
        isActivity = bundle.getBoolean("IsActivity");

        // Registration must come before any bus events can reach the three @Subscribe methods
        // below.
        EventBus.getDefault().register(this);

        // Built after injection so dataManager is set; the presenter starts listening for page
        // requests from its constructor.
        presenter = new BookMarkPresenter(dataManager, this);

        setupAdapter(isActivity);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it touches the adapter and the RecyclerView; the post is
     * marked bookmarked, placed first, and the grid scrolls to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookMarkAdded(final PostSelectedEvent event) {
        PostModel post = event.getPost();
        post.setIs_bookmarked(true);
        adapter.prependPost(post);

        recyclerView.smoothScrollToPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostDelete(final ReportEvent event) {
        // The event's getReportId value is used as the id of the post to remove.
        adapter.removePostById(event.getReportId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBookMarked(final ZoomEvent event) {
        // The event's getZoom value is used as the id of the post to remove.
        adapter.removePostById(event.getZoom());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the page pipeline before unbind nulls recyclerView and progressBar, so no later
        // response reaches them.
        presenter.dispose();
        EventBus.getDefault().unregister(this);

        unbinder.unbind();
    }
}
