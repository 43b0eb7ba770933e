/*
 * Shows the users who liked one post, whose id comes from the "postID" intent extra. onCreate
 * injects dependencies, builds a ShowLikerPresenter and a ShowFollowFollowingsAdapter, binds the
 * layout and starts the load. Results come back through the ShowLikerView methods, and row buttons
 * come back through the FollowActionListener methods, which all call presenter.load. Five EventBus
 * handlers rewrite one row's state by index, and onDestroy disposes the presenter and leaves the
 * bus.
 */
package co.brivedex.synapps.fragments.likerFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.showFollowFollowingsAdapter.ShowFollowFollowingsAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;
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

public class ShowLikerActivity extends BaseActivity implements ShowLikerView, ShowFollowFollowingsAdapter.FollowActionListener {

    private ShowLikerPresenter presenter;
    ApiService repository;
    Retrofit retrofit;
    RequestManager glideManager;

    private ShowFollowFollowingsAdapter adapter;
    RecyclerView recycler;
    ProgressBar progressBar;

    /**
     * Runs last in onCreate, after binding has set recycler. The load is requested only once the
     * adapter is attached, so showLikers fills a list that is already wired to the RecyclerView.
     */
    private void setUpRecycler() {

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        recycler.setItemAnimator(null);
        presenter.loadLikers();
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
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFollow(int pos, int id, int status, ProgressBar progressBar, AppCompatButton likeBtn) {
        presenter.load(id, status, progressBar, likeBtn);

    }

    @Override
    public void onProfileClick(int pos, int id, String username) {
        ActivityLauncher.launchCustomerProfile(this, id, username);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message, false);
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
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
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
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);
        EventBus.getDefault().register(this);
        // Throws if the intent carries no extras; a missing "postID" key reads as 0 from getInt.
        int postID = Objects.requireNonNull(getIntent().getExtras()).getInt("postID");

        presenter = new ShowLikerPresenter(repository, this, postID);
        adapter = new ShowFollowFollowingsAdapter( glideManager);
        adapter.setListener(this);

        // ButterKnife.bind needs the inflated layout to find recycler, progressBar and the back
        // view, and setUpRecycler needs those fields bound.
        setContentView(R.layout.fragment_show_followings);
        ButterKnife.bind(this);
        setUpRecycler();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching the handlers once the activity is gone.
        presenter.dispose();
        EventBus.getDefault().unregister(this);
    }

}
