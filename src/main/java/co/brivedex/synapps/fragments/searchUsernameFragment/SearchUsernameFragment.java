/*
 * Shows the same username search as the activity, but as a fragment inside a host screen. onCreate
 * injects dependencies and builds the presenter, and onCreateView inflates and binds the views.
 * initViews runs in onViewCreated, once the bindings exist. onDestroyView stops the presenter and
 * releases the bindings. Only a submitted, non-empty query reaches the presenter, and results come
 * back through the SearchUsernameView methods. Tapping a result, or either of the two map buttons,
 * hands a FragmentFactory fragment to the inherited listener rather than starting an activity.
 */
package co.brivedex.synapps.fragments.searchUsernameFragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.searchUsernameAdapter.SearchUsernameAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.FragmentFactory;
import co.brivedex.synapps.toast.ToastHelper;
import co.brivedex.synapps.core.utils.KeyboardUtils;
import co.brivedex.synapps.models.UsernameModel;

import com.bumptech.glide.RequestManager;

import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;

public class SearchUsernameFragment extends BaseFragment implements SearchUsernameView,
        SearchView.OnQueryTextListener,
        SearchUsernameAdapter.UserClickListener {

    ApiService repository;
    RequestManager glideRequests;
    Retrofit retrofit;

    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound fields; unbinding twice
     * throws.
     */
    private Unbinder unbinder;

    private SearchUsernamePresenter presenter;
    private SearchUsernameAdapter adapter;

    SearchView searchView;
    RecyclerView recycler;
    ProgressBar progressBar;

    private void initViews() {
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);


        SearchView.SearchAutoComplete searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setHintTextColor(getResources().getColor(R.color.LightGray));
        // Sizes from getDimension are already in pixels, hence the PX unit.
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        searchText.setTextColor(getResources().getColor(R.color.Black));


        searchView.setOnQueryTextListener(this);

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));




        adapter = new SearchUsernameAdapter(glideRequests);
        adapter.setListener(this);
        recycler.setAdapter(adapter);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws if the fragment is not attached to an activity at this point.
        App app = (App) Objects.requireNonNull(getActivity()).getApplication();
        app.getAppComponent().inject(this);

        presenter = new SearchUsernamePresenter(repository, this);
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_search_username, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs here and not in onCreate, because the bound views exist only after onCreateView.
        initViews();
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
    public void showUsernames(List<UsernameModel> usernames) {
        if (usernames != null) {
            adapter.setUsers(usernames);
        }
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void onUserClick(UsernameModel usernameModel) {
        // Unlike the activity, this opens a profile fragment, and the photo is not passed.
        listener.onFragmentAttached(FragmentFactory.customerProfile(
                usernameModel.getId(),
                usernameModel.getUsername()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hiding the keyboard and stopping the presenter come before unbind, which nulls
        // searchView and the other bound fields.
        KeyboardUtils.hideKeyboard(searchView);
        presenter.stop();
        unbinder.unbind();
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Empty submissions are ignored; true marks the submit as handled, so SearchView takes no
        // default action.
        if (query.length() > 0)
            presenter.search(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void back() {
        // Goes back through the host activity, so its back handling decides what closes.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    /**
     * Both map buttons open FragmentFactory.mapAround with a null first argument; they differ only
     * in the boolean passed.
     */
    void SearchLocation(){
        listener.onFragmentAttached(FragmentFactory.mapAround(null,false));
    }

    void SearchBest(){
        listener.onFragmentAttached(FragmentFactory.mapAround(null,true));

    }
}
