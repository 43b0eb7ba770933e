/*
 * Fragment form of the followers list: it shows one user's followers and forwards row follow
 * actions to ShowFollowersPresenter. onCreate() injects dependencies, registers on the bus, reads
 * "userID" and builds the presenter and adapter. onCreateView() then binds the layout, and
 * onViewCreated() configures the list and starts loading. Row actions call the presenter's load()
 * with the user id and target status, bus events reset a row's state, and profile taps hand a
 * profile fragment to the host listener. onDestroyView() disposes the presenter, unregisters from
 * the bus and clears the bindings.
 */
package co.brivedex.synapps.fragments.showFollowersFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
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

public class ShowFollowersFragment extends BaseFragment implements ShowFollowersView,
        ShowFollowFollowingsAdapter.FollowActionListener {

    /**
     * Bound in onCreateView() and null again after unbind().
     */
    RecyclerView recycler;
    ProgressBar progressBar;
    AppCompatTextView title;
    String titleText;
    /**
     * Set by inject() in onCreate(); the presenter and adapter are built from them right after.
     */
    ApiService apiService;
    Retrofit retrofit;
    RequestManager requestManager;
    private Unbinder unbinder;
    private ShowFollowersPresenter presenter;
    private ShowFollowFollowingsAdapter adapter;

    public ShowFollowersFragment() {
    }

    /**
     * Runs after the view is created, so the presenter and adapter built in onCreate() already
     * exist when loading starts.
     */
    private void setupViews() {
        title.setText(titleText);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        // Without an item animator, rows change state in place with no animation.
        recycler.setItemAnimator(null);

        presenter.loadFollowers();
    }

    /**
     * Hands the back action to the activity; requireNonNull throws if the fragment is detached.
     */
    public void Back() {
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_followings, container, false);
        // The Unbinder is kept for onDestroyView().
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    /**
     * The id travels under "userID", which onCreate() reads back, so the two keys must match.
     */
    public static ShowFollowersFragment newInstance(int userId) {
        ShowFollowersFragment fragment = new ShowFollowersFragment();
        Bundle args = new Bundle();
        args.putInt("userID", userId);
        fragment.setArguments(args);
        return fragment;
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
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void showFollowers(List<UserSummary> users) {
        // Gives the adapter the loaded list as its rows.
        adapter.setItems(users);
    }

    @Override
    public void onFollow(int position, int id, int newStatus, ProgressBar progressBar, AppCompatButton appCompatButton) {
        // Each of the five actions calls the same presenter method. Only newStatus and the row's
        // own progress bar and button differ, and position is not used.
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
        // Unlike the activity, which launches a new screen, this opens the profile as a fragment
        // passed to the host.
        listener.onFragmentAttached(FragmentFactory.customerProfile(id, username));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) Objects.requireNonNull(getActivity()).getApplication())
                .getAppComponent()
                .inject(ShowFollowersFragment.this);
        // Registered here and unregistered in onDestroyView(), so bus events update the adapter
        // only within that span.
        EventBus.getDefault().register(this);

        // Throws if arguments are missing; an absent "userID" reads as 0.
        int userId = getArguments().getInt("userID");

        presenter = new ShowFollowersPresenter(apiService, this, userId);
        adapter = new ShowFollowFollowingsAdapter(requestManager);
        adapter.setListener(this);

    }


    /**
     * Followed sets the row at the event's index to state 2; Requested uses 1, and the three Un
     * handlers use 0.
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
    public void UnRequested(LikeCountEvent event) {
        adapter.updateItemState(event.getCount(), 0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnFollowedPublic(SpanCountEvent event) {
        adapter.updateItemState(event.getSpanCount(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnFollowedPrivate(ThemeEvent event) {
        adapter.updateItemState(event.getThemeIndex(), 0);
    }



    /**
     * Nothing is released here; the bus and presenter are handled in onDestroyView().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * recycler is null once the view has been unbound, which the check allows for.
     */
    public void onToolbarClick() {
        if (recycler != null) {
            recycler.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes pending requests before the views they would update are unbound.
        presenter.dispose();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
