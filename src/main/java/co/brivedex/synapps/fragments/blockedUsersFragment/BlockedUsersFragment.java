/*
 * Screen that lists blocked accounts. onCreate injects dependencies and builds the presenter and
 * adapter, onCreateView inflates and binds the layout, and onViewCreated sets the title,
 * configures the list and starts the load. The presenter reports back through the BlockedUsersView
 * methods to toggle the progress bar, fill the adapter or show a toast. Tapping a user hands a
 * customer profile fragment to the base class listener. onDestroyView cancels the pending request
 * before the bound views are released.
 */
package co.brivedex.synapps.fragments.blockedUsersFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.adapters.blockedUsersAdapter.BlockedUsersAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.FragmentFactory;
import co.brivedex.synapps.models.user.UserInfo;
import co.brivedex.synapps.toast.ToastHelper;

import com.bumptech.glide.RequestManager;

import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;

public class BlockedUsersFragment extends BaseFragment implements BlockedUsersView, BlockedUsersAdapter.OnUserClickListener {

    /**
     * Bound in onCreateView by ButterKnife and set back to null when onDestroyView unbinds.
     */
    RecyclerView recycler;
    ProgressBar progressBar;
    AppCompatTextView title;
    /**
     * Set by BlockedUsersFragment_MembersInjector, and null until the inject(this) call in onCreate
     * has run.
     */
    RequestManager requestManager;
    Retrofit retrofit;
    ApiService dataManager;

    /**
     * Filled by the view binding from the blockedAccounts string resource, so it has a value only
     * after onCreateView.
     */
    String titleText;
    private BlockedUsersPresenter presenter;
    private BlockedUsersAdapter adapter;
    private Unbinder unbinder;

    /**
     * Needs both the bound views from onCreateView and the presenter and adapter from onCreate,
     * which is why it runs from onViewCreated.
     */
    private void setupViews() {
        title.setText(titleText);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        presenter.loadBlockedUsers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(co.brivedex.synapps.R.layout.fragment_blocked_users, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }

    @Override
    public void onUserClick(UserInfo user) {
        listener.onFragmentAttached(FragmentFactory.customerProfile(user.getId(), user.getUsername()));
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    public void back() {
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);

        presenter = new BlockedUsersPresenter(dataManager, this);
        adapter = new BlockedUsersAdapter(requestManager);
        adapter.setOnUserClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * recycler is null before binding and after unbinding, so the null check keeps a late toolbar
     * click from throwing.
     */
    public void onToolbarClick() {
        if (recycler != null)
            recycler.smoothScrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first ends any pending request, so its callbacks never reach progressBar or
        // the adapter after unbind has nulled the views.
        presenter.dispose();
        unbinder.unbind();
    }

    @Override
    public void showUsers(List<UserInfo> users) {
        adapter.setUsers(users);
    }

    @Override
    public void showError(String message) {
        // Always shows the fixed onError string resource; the message argument is not displayed.
        ToastHelper.showToast(getActivity(), getResources().getString(co.brivedex.synapps.R.string.onError), false);
    }
}
