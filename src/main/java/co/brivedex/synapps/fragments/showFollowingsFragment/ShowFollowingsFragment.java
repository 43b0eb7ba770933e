/*
 * Lists, inside a host activity, the users that a given user follows, and lets the viewer change
 * follow state from each row. onCreate injects dependencies, reads the user id from the arguments
 * and builds the presenter and adapter. onCreateView binds the layout, and onViewCreated attaches
 * the adapter and starts the load, whose results arrive through the FollowingsView methods. Row
 * buttons reach the presenter through the adapter's listener, and EventBus events set a row's
 * state by position.
 */
package co.brivedex.synapps.fragments.showFollowingsFragment;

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

public class ShowFollowingsFragment extends BaseFragment implements FollowingsView,
        ShowFollowFollowingsAdapter.FollowActionListener {

    ApiService apiService;
    Retrofit retrofit;
    RequestManager glide;
    RecyclerView recycler;
    ProgressBar progressBar;
    AppCompatTextView title;
    private Unbinder unbinder;
    String titleText;
    private
    ShowFollowingsPresenter presenter;
    private
    ShowFollowFollowingsAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        EventBus.getDefault().register(this);
        // getArguments() is null unless arguments were set, as newInstance does. A bundle without
        // "userID" yields 0.
        int userId = getArguments().getInt("userID");
        presenter = new ShowFollowingsPresenter(apiService, this, userId);
        adapter = new ShowFollowFollowingsAdapter(glide);
        adapter.setListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_followings, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound views. recycler,
        // progressBar and title are usable only between this call and unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup waits for onViewCreated because it uses the views bound in onCreateView.
        setupViews();
    }

    private void setupViews() {
        title.setText(titleText);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        recycler.setItemAnimator(null);

        // The load runs from setupViews, so each new view this fragment creates, for example after
        // coming back from the back stack, fetches the list again.
        presenter.loadFollowings();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // dispose and unregister come before unbind, which sets recycler, progressBar and title to
        // null.
        presenter.dispose();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    public void Back() {
        // requireNonNull turns a null result from getActivity() into an immediate
        // NullPointerException.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    // Item states: 0 = not followed, 1 = requested, 2 = followed
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Followed(GalleryIndexEvent index) {
        // The index carried by the event is taken as the adapter position. For example, an event
        // with index 5 calls updateItemState(5, 2) and marks that row as followed.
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

    /**
     * Build the fragment through this method so its arguments include the "userID" key read back
     * in onCreate().
     */
    public static ShowFollowingsFragment newInstance(int userId) {
        ShowFollowingsFragment fragment = new ShowFollowingsFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("userID", userId);

        fragment.setArguments(bundle);

        return fragment;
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
        // The message argument is not shown; the toast always uses the onError string resource.
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void onFollow(int type, int userId, int position, ProgressBar pbLoading, AppCompatButton btnText) {
        // All five row actions forward the same arguments to presenter.load. The type is dropped,
        // and the row's own progress bar and button go along with the ids.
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
        // The profile is shown by passing a fragment from FragmentFactory to the listener, not by
        // starting an activity.
        listener.onFragmentAttached(FragmentFactory.customerProfile(customerId, userName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Tapping the toolbar goes back to the first item of the list
    public void onToolbarClick() {
        // recycler is null before binding and after the unbind in onDestroyView, so the scroll is
        // skipped at those times.
        if (recycler != null) {
            recycler.smoothScrollToPosition(0);
        }
    }

}
