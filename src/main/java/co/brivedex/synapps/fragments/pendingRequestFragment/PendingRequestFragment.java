/*
 * Shows the user's pending follow requests in a list and lets them accept or reject each one.
 * onCreate injects the services and builds the presenter and adapter, onCreateView binds the
 * views, and onViewCreated wires the list and starts the first load. The presenter reports back
 * through the PendingRequestView methods to toggle loading, fill or shrink the list and show
 * toasts, while row button taps from the adapter go straight to the presenter. onDestroyView
 * disposes the presenter's calls before the views are unbound.
 */
package co.brivedex.synapps.fragments.pendingRequestFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.requestPendingAdapter.RequestPendingAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.models.UserSummary;
import co.brivedex.synapps.toast.ToastHelper;

import com.bumptech.glide.RequestManager;

import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;

public class PendingRequestFragment extends BaseFragment implements RequestPendingAdapter.OnRequestActionListener,
        PendingRequestView, SwipeRefreshLayout.OnRefreshListener {

    Retrofit retrofit;
    /**
     * Null until the inject call in onCreate fills it, which is why that call has to run before
     * the presenter is built from it.
     */
    ApiService repository;
    /**
     * Handed to the adapter when it is created in onCreate.
     */
    RequestManager requestManager;
    /**
     * The four view fields are set by the view binding in onCreateView and reset to null when it
     * is unbound.
     */
    SwipeRefreshLayout swipeRefresh;
    RecyclerView recycler;
    ProgressBar progressBar;
    AppCompatTextView title;
    private Unbinder unbinder;
    private RequestPendingAdapter adapter;
    private PendingRequestPresenter presenter;
    /**
     * True while a swipe gesture drives the load, so showLoading leaves the progress bar hidden
     * and only the swipe spinner shows; hideLoading resets it.
     */
    private boolean refreshing = false;
    /**
     * Filled from a string resource by the view binding, so it is already set when setupViews
     * reads it.
     */
    String titleText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pending_request, container, false);
        // Kept so onDestroyView can release the bound views; binding and unbinding must happen once
        // per view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Bound to the back view's click; requireNonNull throws if the fragment is no longer attached
     * to an activity.
     */
    public void Back() {
        Objects.requireNonNull(getActivity()).onBackPressed();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }


    /**
     * Needs the bound views from onCreateView and the adapter and presenter created in onCreate;
     * the adapter must exist before it is attached here.
     */
    private void setupViews() {
        title.setText(titleText);
        swipeRefresh.setOnRefreshListener(this);
        // Lets the RecyclerView skip a full relayout of itself when the adapter's contents change.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);

        // refreshing is still false here, so showLoading shows the progress bar for this first
        // load.
        presenter.loadRequests();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        refreshing = false;
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Set before the load because the presenter calls showLoading synchronously, and that
        // check must already see the swipe in progress.
        refreshing = true;
        presenter.loadRequests();

    }

    /**
     * The tapped row's buttons and progress bar are passed on so the presenter can swap them while
     * the request is in flight.
     */
    @Override
    public void onConfirm(int position, int requestId, AppCompatButton confirmButton, AppCompatButton deleteButton, ProgressBar progressBar) {
        presenter.acceptRequest(position, requestId, confirmButton, deleteButton, progressBar);
    }


    @Override
    public void onDelete(int position, int requestId, AppCompatButton confirmButton, AppCompatButton deleteButton, ProgressBar progressBar) {
        presenter.rejectRequest(position, requestId, confirmButton, deleteButton, progressBar);
    }


    /**
     * Bound to the toolbar's click; recycler is null once the bindings are cleared.
     */
    public void onToolbarClick() {
        if (recycler != null)
            recycler.smoothScrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first stops pending network results from reaching the view fields that unbind
        // sets to null.
        presenter.dispose();
        unbinder.unbind();
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToast(getActivity(), msg, false);
    }

    @Override
    public void showRequests(List<UserSummary> userList) {
        adapter.setRequests(userList);
    }

    @Override
    public void showError(String msg) {
        // Shows a fixed resource string; the msg text passed in is not displayed.
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }

    @Override
    public void showLoading() {
        // Skipped during a swipe refresh so the bar and the swipe spinner never show together.
        if (!refreshing)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        presenter = new PendingRequestPresenter(repository, this);
        adapter = new RequestPendingAdapter(requestManager, listener);
        // Routes the adapter's confirm and delete taps to onConfirm and onDelete.
        adapter.setListener(this);
    }

    @Override
    public void removeRequest(int requestId) {
        // The row is located by request id rather than by list position.
        adapter.removeRequest(requestId);
    }
}
