/*
 * Shows a list of suggested users in a RecyclerView and lets the user act on each one. onCreate
 * injects dependencies, registers with EventBus and builds the presenter and adapter. onCreateView
 * binds the views, and onViewCreated sets up the list and starts the load. The presenter calls
 * back through the SuggestionsView methods to toggle the progress bar, fill the adapter or show a
 * toast. Each follow callback from the adapter forwards to presenter.load, and EventBus events
 * posted elsewhere change a row's state through the adapter. onDestroyView disposes the presenter,
 * unregisters from EventBus and unbinds the views.
 */
package co.brivedex.synapps.fragments.suggestionsFragment;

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

public class SuggestionsFragment extends BaseFragment implements SuggestionsView,
        ShowFollowFollowingsAdapter.FollowActionListener {


    /**
     * Set by the members injector during onCreate() and then handed to the presenter. It is
     * package-private so the injector can assign it.
     */
    ApiService dataManager;
    Retrofit retrofit;
    /**
     * Injected before the adapter is built in onCreate(), because the adapter constructor takes
     * it.
     */
    RequestManager glide;
    /**
     * Bound in onCreateView and set to null by unbind. That is why onToolbarClick() checks it
     * before scrolling.
     */
    RecyclerView recycler;
    ProgressBar progressBar;
    AppCompatTextView title;
    private SuggestionsPresenter presenter;
    private Unbinder unbinder;
    private ShowFollowFollowingsAdapter adapter;
    /**
     * Filled from a string resource by the view binding, not by the injector.
     */
    String titleText;


    /**
     * The view binding wires this to toolbar clicks. The null check skips the scroll once the
     * views are unbound.
     */
    public void onToolbarClick() {
        if (recycler != null)
            recycler.smoothScrollToPosition(0);
    }


    /**
     * The view binding wires this to the back view. requireNonNull throws if the fragment is no
     * longer attached to an activity.
     */
    public void Back() {
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    /**
     * updateItemState receives 0 after an unfollow or a cancelled request, 1 after a request and 2
     * after a follow. The first argument is the event's int value as it stands.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnFollowedPublic(SpanCountEvent event) {
        adapter.updateItemState(event.getSpanCount(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnFollowedPrivate(ThemeEvent event) {
        adapter.updateItemState(event.getThemeIndex(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Requested(TabEvent event) {
        adapter.updateItemState(event.getTab(), 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Followed(GalleryIndexEvent event) {
        adapter.updateItemState(event.getIndex(), 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnRequested(LikeCountEvent event) {
        adapter.updateItemState(event.getCount(), 0);
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflates with attachToRoot false. The fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_show_followings, container, false);
        // The unbinder is kept so onDestroyView() can clear the bound views and listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so recycler, title and progressBar are already set.
        initViews();

    }

    /**
     * This needs titleText from binding, and it needs the adapter and presenter built in
     * onCreate(). If any of them is missing, this throws.
     */
    private void initViews() {
        title.setText(titleText);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        // With no item animator, updateItemState updates redraw rows without a change animation.
        recycler.setItemAnimator(null);
        // The request starts here, so every newly created view asks the presenter for the list
        // again.
        presenter.loadSuggestions();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((App) (Objects.requireNonNull(getActivity()).getApplication()))
                .getAppComponent().inject(this);

        // Registration here is paired with the unregister in onDestroyView(). Keep both calls.
        EventBus.getDefault().register(this);

        presenter = new SuggestionsPresenter(dataManager, this);

        adapter = new ShowFollowFollowingsAdapter(glide);
        // The fragment receives the adapter's profile and follow callbacks.
        adapter.setListener(this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onProfileClick(int position, int userId, String name) {
        // Position is ignored. A profile fragment for the tapped user's id and name goes to the
        // listener inherited from BaseFragment.
        listener.onFragmentAttached(FragmentFactory.customerProfile(userId, name));
    }


    /**
     * This callback and the four after it pass the same arguments to presenter.load: the user id,
     * the type, and the row's own progress bar and button. Position is dropped. Within this class
     * they differ only by name.
     */
    @Override
    public void onStopFollowing(int position, int userId, int type,
                  ProgressBar progressBar,
                  AppCompatButton follow) {
        presenter.load(userId, type, progressBar, follow);
    }

    @Override
    public void onUnfollow(int position, int userId, int type,
                  ProgressBar progressBar,
                  AppCompatButton follow) {
        presenter.load(userId, type, progressBar, follow);
    }

    @Override
    public void onFollow(int position, int userId, int type,
                  ProgressBar progressBar,
                  AppCompatButton follow) {
        presenter.load(userId, type, progressBar, follow);
    }

    @Override
    public void onCancelRequest(int position, int userId, int type,
                  ProgressBar progressBar,
                  AppCompatButton follow) {
        presenter.load(userId, type, progressBar, follow);
    }

    @Override
    public void onFollowBack(int position, int userId, int type,
                  ProgressBar progressBar,
                  AppCompatButton follow) {
        presenter.load(userId, type, progressBar, follow);
    }

    @Override
    public void showSuggestions(List<UserSummary> posts) {
        // Hands the whole list from a successful response to the adapter.
        adapter.setItems(posts);
    }

    @Override
    public void showMessage(String error) {
        ToastHelper.showToast(getActivity(), error, false);
    }

    @Override
    public void showError(String error) {
        // The error text passed in is not shown. The toast always uses the onError string
        // resource.
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }

    @Override
    public void hideProgress() {
        // GONE, so the hidden bar takes no layout space.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is disposed before unbind(), while the bound views are still set.
        presenter.dispose();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


}
