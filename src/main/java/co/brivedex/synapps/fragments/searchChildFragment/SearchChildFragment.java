/*
 * Shows a three-column grid of posts for one id, with pull-to-refresh. The id comes in through
 * newInstance's argument bundle. onCreate injects dependencies and builds the presenter and
 * adapter. onViewCreated sets up the grid and starts the first load, and the presenter then calls
 * this fragment's view methods with the result. The refreshing flag keeps the centre progress bar
 * hidden while the swipe indicator is already showing. onDestroyView disposes pending requests and
 * then clears the bound views.
 */
package co.brivedex.synapps.fragments.searchChildFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.postsGridAdapter.PostsGridAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.core.utils.SpaceItemDecoration;
import co.brivedex.synapps.models.feed.FeedData;
import co.brivedex.synapps.models.feed.PostItems;
import co.brivedex.synapps.toast.ToastHelper;

import com.bumptech.glide.RequestManager;

import java.util.Objects;

import retrofit2.Retrofit;

public class SearchChildFragment extends BaseFragment implements
        SearchChildView, SwipeRefreshLayout.OnRefreshListener {


    ApiService dataManager;
    RequestManager requestManager;
    Retrofit retrofit;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerPosts;
    ProgressBar progressBar;

    private SearchChildPresenter presenter;
    private PostsGridAdapter adapter;
    private boolean refreshing = false;
    private Unbinder unbinder;


    /**
     * onCreate reads the id back from ID_KEY, so the fragment must be created through this method
     * so that its arguments exist.
     */
    public static SearchChildFragment newInstance(int id) {
        SearchChildFragment fragment = new SearchChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ID_KEY", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the view fields here, which must happen before setupViews in
        // onViewCreated uses them.
        View view = View.inflate(getContext(), R.layout.fragment_search_child, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void hideProgress() {
        // Clearing refreshing lets a later load that was not started by a swipe show the centre
        // progress bar again.
        refreshing = false;
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void showUsers(FeedData result) {
        if (result.getPosts() != null) {
            // Replaces the grid instead of appending to it. Old posts are cleared, each group's
            // items are added in order, and refresh runs once after all groups. A null posts list
            // leaves the grid unchanged.
            adapter.clearPosts();
            for (PostItems postItems : result.getPosts())
                adapter.addPosts(postItems.getItems());
            adapter.refresh();
        }

    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void showProgress() {
        if (!refreshing) progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        // The message argument is not used; the same fixed error string is always shown.
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        int id = getArguments().getInt("ID_KEY");
        presenter = new SearchChildPresenter(dataManager, this, id);
        // listener is not declared in this class; the adapter receives it together with the
        // request manager.
        adapter = new PostsGridAdapter(getActivity(), listener, requestManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here cancels in-flight loads before unbind nulls the views their callbacks
        // would use.
        presenter.dispose();
        unbinder.unbind();
    }

    private void setupViews() {
        swipeRefresh.setOnRefreshListener(this);
        recyclerPosts.setHasFixedSize(true);
        // Three equal columns; SpaceItemDecoration takes the one-dp dimension resource for the
        // gaps.
        recyclerPosts.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerPosts.addItemDecoration(new SpaceItemDecoration(Objects.requireNonNull(getActivity()), R.dimen.One_dp));

        recyclerPosts.setAdapter(adapter);

        presenter.loadUsers();
    }

    @Override
    public void onRefresh() {
        // This is set before loading because loadUsers calls showProgress first, and showProgress
        // skips the centre bar while the swipe spinner is showing.
        refreshing = true;
        presenter.loadUsers();
    }
}
