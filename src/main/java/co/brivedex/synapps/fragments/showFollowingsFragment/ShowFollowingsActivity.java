/*
 * Shows, as its own screen, the users that a given user follows, and lets the viewer change follow
 * state from each row. onCreate injects dependencies, reads the user id from the intent, builds
 * the presenter and adapter, binds the layout and starts the load. The presenter reports back
 * through the FollowingsView methods. Row buttons reach the presenter through the adapter's
 * listener, and EventBus events set a row's state by position.
 */
package co.brivedex.synapps.fragments.showFollowingsFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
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

public class ShowFollowingsActivity extends BaseActivity implements FollowingsView,
        ShowFollowFollowingsAdapter.FollowActionListener {

    ApiService apiService;
    Retrofit retrofit;
    RequestManager glide;

    RecyclerView recycler;
    ProgressBar progressBar;
    AppCompatTextView title;

    /**
     * Set from the Following string resource when ButterKnife binds the layout, so it is read only
     * after bind.
     */
    String titleText;
    private
    ShowFollowingsPresenter presenter;
    private
    ShowFollowFollowingsAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((App) getApplication()).getAppComponent().inject(this);
        EventBus.getDefault().register(this);
        // requireNonNull throws at once if the activity was started with no extras. If there are
        // extras but no "userID" key, getInt yields 0.
        int userId = Objects.requireNonNull(getIntent().getExtras()).getInt("userID");
        presenter = new ShowFollowingsPresenter(apiService, this, userId);
        adapter = new ShowFollowFollowingsAdapter(glide);
        adapter.setListener(this);
        // The content view must be set before ButterKnife.bind, which looks up recycler,
        // progressBar and title in it and throws if any is missing. setupRecycler then relies on
        // those fields.
        setContentView(R.layout.fragment_show_followings);
        ButterKnife.bind(this);

        setupRecycler();
    }

    private void setupRecycler() {
        title.setText(titleText);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        recycler.setItemAnimator(null);

        // The load starts only after the adapter is attached, because loadFollowings calls
        // showProgress on progressBar and its result goes to adapter.setItems.
        presenter.loadFollowings();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dispose and unregister end the two links made in onCreate. Without unregister the bus
        // would keep delivering events to this finished activity.
        presenter.dispose();
        EventBus.getDefault().unregister(this);
    }

    // Item states: 0 = not followed, 1 = requested, 2 = followed
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Followed(GalleryIndexEvent index) {
        // The event's index is used as the adapter position. For example, an event with index 3
        // calls updateItemState(3, 2) and marks the row at position 3 as followed.
        adapter.updateItemState(index.getIndex(), 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnFollowedPrivate(ThemeEvent index) {
        // Both unfollow events and the unrequest event reset the row to state 0.
        adapter.updateItemState(index.getThemeIndex(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Requested(TabEvent index) {
        adapter.updateItemState(index.getTab(), 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnFollowedPublic(SpanCountEvent index) {
        adapter.updateItemState(index.getSpanCount(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnRequested(LikeCountEvent index) {
        adapter.updateItemState(index.getCount(), 0);
    }

    @Override
    public void showFollowings(List<UserSummary> items) {
        adapter.setItems(items);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // The message argument is not shown; the toast always carries the onError string resource.
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message, false);
    }

    @Override
    public void onFollow(int type, int userId, int position, ProgressBar pbLoading, AppCompatButton btnText) {
        // All five row actions call presenter.load with the same arguments. The type is not passed
        // on, while the row's own progress bar and button are handed to the presenter with the
        // ids.
        presenter.load(userId, position, pbLoading, btnText);
    }

    @Override
    public void onUnfollow(int type, int userId, int position, ProgressBar pbLoading, AppCompatButton btnText) {
        presenter.load(userId, position, pbLoading, btnText);
    }

    @Override
    public void onStopFollowing(int type, int userId, int position, ProgressBar pbLoading, AppCompatButton btnText) {
        presenter.load(userId, position, pbLoading, btnText);
    }

    @Override
    public void onCancelRequest(int type, int userId, int position, ProgressBar pbLoading, AppCompatButton btnText) {
        presenter.load(userId, position, pbLoading, btnText);
    }

    @Override
    public void onFollowBack(int type, int userId, int position, ProgressBar pbLoading, AppCompatButton btnFollowBtn) {
        presenter.load(userId, position, pbLoading, btnFollowBtn);
    }

    @Override
    public void onProfileClick(int position, int customerId, String userName) {
        ActivityLauncher.launchCustomerProfile(this, customerId, userName);
    }

    @Override
    public void onBackPressed() {
        // Also reached from the back view, whose click the view binding routes here.
        super.onBackPressed();
    }

    // Tapping the toolbar goes back to the first item of the list
    public void onToolbarClick() {
        // recycler is null until ButterKnife.bind runs, hence the check.
        if (recycler != null) {
            recycler.smoothScrollToPosition(0);
        }
    }
}
