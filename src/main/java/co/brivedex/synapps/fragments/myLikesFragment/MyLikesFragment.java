/*
 * Shows the user's activity entries in a pull-to-refresh list and acts as the MyLikesView for
 * MyLikesPresenter. onCreate injects dependencies and builds the presenter and adapter.
 * onCreateView inflates the layout and binds its views, and onViewCreated wires the list and
 * starts the first load. The refreshing flag keeps the central progress bar hidden while a swipe
 * refresh shows its own spinner. onDestroyView disposes the presenter and then clears the
 * bindings.
 */
package co.brivedex.synapps.fragments.myLikesFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.activitiesAdapter.ActivitiesAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.FragmentFactory;
import co.brivedex.synapps.models.profile.UserProfile;
import co.brivedex.synapps.toast.ToastHelper;

import com.bumptech.glide.RequestManager;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

import retrofit2.Retrofit;

public class MyLikesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MyLikesView {

    /**
     * The first four fields are set by the generated members injector, and the view fields by the
     * generated view binding, so they are null before inject and bind run.
     */
    RequestManager requestManager;
    AppBarLayout appBarLayout;
    Retrofit retrofit;
    ApiService apiService;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView recycler;
    ProgressBar progressBar;
    private MyLikesPresenter presenter;
    private ActivitiesAdapter adapter;
    /**
     * True from onRefresh until the next hideLoading.
     */
    private boolean refreshing = false;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = View.inflate(getContext(), R.layout.fragment_my_likes, null);
        // Binding assigns the four view fields and the followRequests and toolbar click handlers;
        // the Unbinder is kept so onDestroyView can reverse it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void setupRecycler() {
        swipeRefresh.setOnRefreshListener(this);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        // Runs each time the view is created, so returning to a recreated view reloads the list.
        presenter.loadLikes();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();
    }


    @Override
    public void onRefresh() {
        refreshing = true;
        presenter.loadLikes();
    }

    @Override
    public void showLoading() {
        // A load started by a swipe skips the progress bar because the SwipeRefreshLayout spinner
        // is already showing.
        if (!refreshing)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Resets both indicators whichever one was showing.
        refreshing = false;
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        // The passed text is not shown; the fixed onError string is used instead.
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void showLikes(UserProfile model) {

        // The app bar is visible only when getIsPrivate() returns 1; any other value hides it.
        appBarLayout.setVisibility(model.getIsPrivate() == 1 ? View.VISIBLE : View.GONE);

        adapter.setItems(model.getNotifications());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((App) Objects.requireNonNull(getActivity()).getApplication())
                .getAppComponent().inject(this);

        presenter = new MyLikesPresenter(apiService, this);

        adapter = new ActivitiesAdapter(requestManager, listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing before unbind cancels a pending load, so its callbacks cannot reach the views
        // that unbind sets to null.
        presenter.dispose();
        unbinder.unbind();
    }


    public void onToolbarClick() {
        // Expands the app bar with animation and scrolls the list back to its first item.
        appBarLayout.setExpanded(true, true);
        if (recycler != null)
            recycler.smoothScrollToPosition(0);
    }

    /**
     * Bound to clicks on the followRequests view; it asks the listener to show the fragment from
     * FragmentFactory.pendingRequest().
     */
    void FollowRequests() {
        listener.onFragmentAttached(FragmentFactory.pendingRequest());
    }
}
