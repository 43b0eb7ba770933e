/*
 * Shows a user's posts in a grid, starting from a list passed in the arguments and growing page by
 * page through PostsPresenter. The presenter calls back into this fragment through the PostsView
 * methods to show progress, messages and new pages. onCreate injects dependencies, registers on
 * EventBus and builds the presenter and adapter from the arguments. onViewCreated wires the
 * RecyclerView and requests the next page. EventBus events prepend newly created posts or remove
 * reported ones. onDestroyView disposes the presenter, unregisters and clears the bindings.
 */
package co.brivedex.synapps.fragments.postsFragments;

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
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.postsGridAdapter.PostsGridAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.Marker;
import co.brivedex.synapps.core.utils.EndlessScrollListener;
import co.brivedex.synapps.core.utils.SpaceItemDecoration;
import co.brivedex.synapps.events.PostUpdatedEvent;
import co.brivedex.synapps.events.ReportEvent;
import co.brivedex.synapps.toast.ToastHelper;
import co.brivedex.synapps.models.PostModel;

import com.bumptech.glide.RequestManager;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import retrofit2.Retrofit;

/**
 * Shows posts in a three-column grid; when hosted by an activity the adapter gets no listener.
 */
public class PostGridFragment extends BaseFragment implements PostsView, Marker {

    /**
     * Bound by the generated binding in onCreateView and nulled on unbind.
     */
    RecyclerView recyclerView;
    ProgressBar progressBar;

    /**
     * Despite its name this is the injected ApiService; it is handed to PostsPresenter, which does
     * the actual requests.
     */
    @Inject
    ApiService presenter;
    @Inject
    RequestManager glideManager;
    @Inject
    Retrofit retrofit;

    private Unbinder unbinder;
    private PostsGridAdapter adapter;
    /**
     * Posts unwrapped from the arguments; when null the adapter starts empty and only loaded pages
     * appear.
     */
    private List<PostModel> posts;
    private PostsPresenter postPresenter;
    private EndlessScrollListener scrollListener;

    /**
     * Needs the adapter and postPresenter that onCreate() creates, and the bound recyclerView.
     */
    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Each time the listener decides more is needed, it passes its page number straight to the
        // presenter; results come back in showPosts.
        scrollListener = new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page) {
                postPresenter.requestPage(page);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // requireNonNull throws if the fragment is not attached to an activity at this point.
        recyclerView.addItemDecoration(new SpaceItemDecoration(Objects.requireNonNull(getActivity()), R.dimen.One_dp));
        recyclerView.setAdapter(adapter);
        // replacePosts resets the adapter to the argument list, so a recreated view does not add
        // the initial posts twice.
        if (posts != null)
            adapter.replacePosts(posts);
        // Loading starts at page 2, and the scroll listener is set to the same page so its next
        // onLoadMore continues from there.
        postPresenter.requestPage(2);
        scrollListener.setPage(2);
    }

    /**
     * The list is wrapped with Parceler so it can travel in the arguments Bundle. userId is passed
     * on to the presenter in onCreate().
     */
    public static PostGridFragment newInstance(boolean isActivity, List<PostModel> list, int userId) {
        PostGridFragment fragment = new PostGridFragment();
        Bundle bundle = new Bundle();
        // The keys written here must match the ones onCreate reads; a fragment created without
        // this factory has no arguments.
        bundle.putBoolean("IsActivity", isActivity);
        bundle.putParcelable("list", Parcels.wrap(list));
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void createAdapter(boolean IsActivity) {
        // When IsActivity is true the adapter gets null instead of listener.
        adapter = IsActivity ? new PostsGridAdapter(getActivity(), null, glideManager) :
                new PostsGridAdapter(getActivity(), listener, glideManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_grid, container, false);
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
        // This EventBus call is paired with the one in onDestroyView, so the subscriber methods
        // only run between the two.
        EventBus.getDefault().register(this);
        // getArguments() is null unless the fragment came from newInstance, and this line would
        // then throw.
        boolean IsActivity = getArguments().getBoolean("IsActivity");
        posts = Parcels.unwrap(getArguments().getParcelable("list"));
        postPresenter = new PostsPresenter(presenter, this, getArguments().getInt("userId"));
        createAdapter(IsActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void scrollToTop(){
        // Does nothing before the view is created or after unbind, when recyclerView is null.
        if(recyclerView!=null)
            recyclerView.scrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is disposed and the bus unregistered before unbind nulls the views, so
        // their callbacks stop while the views still exist.
        postPresenter.dispose();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    //events
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPostCreated(PostUpdatedEvent event) {
        // The new post goes to position 0 and the list scrolls there so it is visible.
        adapter.prependPost(event.getPost());
        recyclerView.smoothScrollToPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostDelete(ReportEvent event) {
        // The report id is used as the post id to remove.
        adapter.removePostById(event.getReportId());
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's layout space, so the content does not shift when it hides.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void showPosts(List<PostModel> posts) {
        adapter.appendPosts(posts);
        // Called for each page the presenter delivers, after the posts are appended.
        scrollListener.setLoading(true);
    }
}
