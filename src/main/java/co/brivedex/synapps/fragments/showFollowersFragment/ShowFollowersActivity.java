/*
 * Activity form of the followers list: it loads one user's followers into a RecyclerView and lets
 * each row follow, unfollow, cancel a request or open a profile. onCreate() injects dependencies,
 * registers on the bus, reads the "userID" extra and builds the presenter and adapter. Only then
 * does it inflate and bind the layout and start loading. Row actions go to the presenter's load()
 * with the row's user id and target status, and bus events set a row's state to 0, 1 or 2.
 * onDestroy() disposes the presenter and unregisters from the bus.
 */
package co.brivedex.synapps.fragments.showFollowersFragment;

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

public class ShowFollowersActivity extends BaseActivity
        implements ShowFollowersView, ShowFollowFollowingsAdapter.FollowActionListener {

    /**
     * Set by ShowFollowersActivity_ViewBinding during ButterKnife.bind(this).
     */
    String titleText;
    RecyclerView recycler;
    ProgressBar progressBar;
    AppCompatTextView title;

    /**
     * Injected in onCreate() before the presenter and adapter are built, since they take
     * apiService and requestManager.
     */
    ApiService apiService;
    Retrofit retrofit;
    RequestManager requestManager;

    private ShowFollowersPresenter presenter;
    private ShowFollowFollowingsAdapter adapter;

    /**
     * Must run after ButterKnife.bind(), because it uses the bound views and then starts the first
     * load.
     */
    private void setupViews() {
        title.setText(titleText);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // With no item animator, a row's state change redraws it in place without a change
        // animation.
        recycler.setItemAnimator(null);

        presenter.loadFollowers();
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
    public void showError(String error) {
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message, false);
    }

    @Override
    public void showFollowers(List<UserSummary> users) {
        adapter.setItems(users);
    }

    @Override
    public void onFollow(int position, int id, int newStatus, ProgressBar progressBar, AppCompatButton appCompatButton) {
        // All five follow actions call the same presenter method; the action is told apart only by
        // newStatus, and position is not used.
        presenter.load(id, newStatus, progressBar, appCompatButton);
    }

    @Override
    public void onUnfollow(int position, int id, int newStatus, ProgressBar progressBar, AppCompatButton appCompatButton) {
        presenter.load(id, newStatus, progressBar, appCompatButton);
    }

    @Override
    public void onCancelRequest(int position, int id, int newStatus, ProgressBar progressBar, AppCompatButton appCompatButton) {
        presenter.load(id, newStatus, progressBar, appCompatButton);
    }

    @Override
    public void onStopFollowing(int position, int id, int newStatus, ProgressBar progressBar, AppCompatButton appCompatButton) {
        presenter.load(id, newStatus, progressBar, appCompatButton);
    }

    @Override
    public void onFollowBack(int position, int id, int newStatus, ProgressBar progressBar, AppCompatButton appCompatButton) {
        presenter.load(id, newStatus, progressBar, appCompatButton);
    }

    @Override
    public void onProfileClick(int position, int id, String username) {
        // Opens the profile as a separate activity, whereas the fragment form swaps in a fragment.
        ActivityLauncher.launchCustomerProfile(this, id, username);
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

        // Throws if the intent carries no extras; a missing "userID" key reads as 0.
        int userId = Objects.requireNonNull(getIntent().getExtras()).getInt("userID");

        presenter = new ShowFollowersPresenter(apiService, this, userId);
        adapter = new ShowFollowFollowingsAdapter(requestManager);
        adapter.setListener(this);

        setContentView(R.layout.fragment_show_followings);
        // bind() has to follow setContentView() so the views exist to be found.
        ButterKnife.bind(this);
        setupViews();

    }

    /**
     * Followed sets the row at the event's index to state 2; Requested below uses 1, and the three
     * Un handlers use 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Followed(GalleryIndexEvent event) {
        adapter.updateItemState(event.getIndex(), 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnRequested(LikeCountEvent event) {
        adapter.updateItemState(event.getCount(), 0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Requested(TabEvent event) {
        adapter.updateItemState(event.getTab(), 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnFollowedPublic(SpanCountEvent event) {
        adapter.updateItemState(event.getSpanCount(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnFollowedPrivate(ThemeEvent event) {
        adapter.updateItemState(event.getThemeIndex(), 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dispose();
        // Matches the register in onCreate(), so each activity instance is on the bus only while
        // it exists.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tied to the toolbar click by the view binding; it scrolls back to the first row.
     */
    public void onToolbarClick() {
        if (recycler != null) {
            recycler.smoothScrollToPosition(0);
        }
    }
}
