/*
 * Shows the users who liked one post, as a fragment whose postID arrives through the arguments set
 * by newInstance. onCreate injects dependencies and builds the presenter and adapter; onCreateView
 * inflates and binds the layout, and onViewCreated wires the list and starts the load. Results
 * come back through the ShowLikerView methods, and row buttons come back through the
 * FollowActionListener methods, which all call presenter.load. Five EventBus handlers set a row's
 * state by index. onDestroyView disposes the presenter, unregisters from the bus and unbinds the
 * views.
 */
package co.brivedex.synapps.fragments.likerFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.showFollowFollowingsAdapter.ShowFollowFollowingsAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.FragmentFactory;
import co.brivedex.synapps.events.GalleryIndexEvent;
import co.brivedex.synapps.events.LikeCountEvent;
import co.brivedex.synapps.events.SpanCountEvent;
import co.brivedex.synapps.events.TabEvent;
import co.brivedex.synapps.events.ThemeEvent;
import co.brivedex.synapps.models.UserSummary;
import co.brivedex.synapps.toast.ToastHelper;

import com.bumptech.glide.RequestManager;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

public class ShowLikerFragment extends BaseFragment implements ShowLikerView, ShowFollowFollowingsAdapter.FollowActionListener {
    private Unbinder unbinder;
    private ShowLikerPresenter presenter;

    ApiService repository;
    Retrofit retrofit;
    RequestManager glideManager;

    private ShowFollowFollowingsAdapter adapter;
    RecyclerView recycler;
    ProgressBar progressBar;

    /**
     * Runs from onViewCreated, after binding has set recycler. The load is requested once the
     * adapter is attached.
     */
    private void setUpRecycler() {

        recycler.setHasFixedSize(true);
        // getActivity() supplies the context, and it is attached while the view is being created.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        recycler.setItemAnimator(null);
        presenter.loadLikers();
    }

    public ShowLikerFragment() {
    }

    /**
     * The "postID" key must match the one read back in onCreate.
     */
    public static ShowLikerFragment newInstance(int postID) {
        ShowLikerFragment showFollowFollowingsFragment = new ShowLikerFragment();
        Bundle args = new Bundle();
        args.putInt("postID", postID);
        showFollowFollowingsFragment.setArguments(args);
        return showFollowFollowingsFragment;
    }

    /**
     * Invoked from the back view. requireNonNull throws if getActivity() returns null.
     */
    public void Back() {

        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    /**
     * Each of the five handlers sets the adapter row at the event's index to a state: 2 here, 1
     * for TabEvent, and 0 for the other three. ThreadMode.MAIN runs them on the main thread
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Followed(GalleryIndexEvent event) {
        adapter.updateItemState(event.getIndex(), 2);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Requested(TabEvent event) {
        adapter.updateItemState(event.getTab(), 1);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnFollowedPrivate(ThemeEvent event) {
        adapter.updateItemState(event.getThemeIndex(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnFollowedPublic(SpanCountEvent event) {
        adapter.updateItemState(event.getSpanCount(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnRequested(LikeCountEvent event) {
        adapter.updateItemState(event.getCount(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_followings, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFollow(int pos, int id, int status, ProgressBar progressBar, AppCompatButton likeBtn) {
        presenter.load(id, status, progressBar, likeBtn);

    }

    @Override
    public void onProfileClick(int pos, int id, String username) {
        listener.onFragmentAttached(FragmentFactory.customerProfile(id, username));
    }

    /**
     * setUpRecycler runs here rather than in onCreate because recycler is bound only once
     * onCreateView has inflated the layout.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpRecycler();
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void showLikers(List<UserSummary> userSummaries) {
        adapter.setItems(userSummaries);
    }

    @Override
    public void onCancelRequest(int pos, int id, int status, ProgressBar progressBar, AppCompatButton likeBtn) {
        presenter.load(id, status, progressBar, likeBtn);

    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        EventBus.getDefault().register(this);
        // getArguments() is null unless the fragment was created through newInstance, so this line
        // depends on that path. A missing key reads as 0.
        int postID = getArguments().getInt("postID");

        // Presenter and adapter are built here, before any view exists, and so they are not tied
        // to one view's lifetime.
        presenter = new ShowLikerPresenter(repository, this, postID);
        adapter = new ShowFollowFollowingsAdapter( glideManager);
        adapter.setListener(this);
    }

    @Override
    public void onUnfollow(int pos, int id, int status, ProgressBar progressBar, AppCompatButton likeBtn) {
        presenter.load(id, status, progressBar, likeBtn);

    }

    @Override
    public void onStopFollowing(int pos, int id, int status, ProgressBar progressBar, AppCompatButton likeBtn) {
        presenter.load(id, status, progressBar, likeBtn);

    }

    @Override
    public void onFollowBack(int pos, int id, int status, ProgressBar progressBar, AppCompatButton likeBtn) {
        presenter.load(id, status, progressBar, likeBtn);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unbinding is left last. After unbinder.unbind(), recycler and progressBar are null, and
     * showProgress or hideProgress would throw a NullPointerException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.dispose();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

}
