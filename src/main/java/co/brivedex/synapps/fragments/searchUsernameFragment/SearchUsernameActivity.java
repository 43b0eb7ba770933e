/*
 * Shows a username search as a full screen. Typing alone does nothing: only a submitted, non-empty
 * query is handed to SearchUsernamePresenter, which reports back through showProgress,
 * hideProgress, showUsernames and showError. onCreate must inject dependencies before building the
 * presenter, because the presenter takes the injected repository. It must also set the layout and
 * bind the views before initViews uses them. Tapping a result opens a single chat with that user.
 * onDestroy stops the presenter, so a pending search no longer reports back.
 */
package co.brivedex.synapps.fragments.searchUsernameFragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.searchUsernameAdapter.SearchUsernameAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.toast.ToastHelper;
import co.brivedex.synapps.core.utils.KeyboardUtils;
import co.brivedex.synapps.models.UsernameModel;

import com.bumptech.glide.RequestManager;

import java.util.List;

import retrofit2.Retrofit;

public class SearchUsernameActivity extends BaseActivity implements SearchUsernameView,
        SearchView.OnQueryTextListener,
        SearchUsernameAdapter.UserClickListener {

    /**
     * Package-private so the members injector can assign it directly; it is the presenter's search
     * source.
     */
    ApiService repository;
    RequestManager glideRequests;
    Retrofit retrofit;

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
        // getDimension already returns pixels, so the size is set in PX units to avoid scaling it
        // a second time.
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        searchText.setTextColor(getResources().getColor(R.color.Black));


        searchView.setOnQueryTextListener(this);

        // New result data does not change the list's own size, so the RecyclerView need not
        // re-measure itself on each update.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));




        adapter = new SearchUsernameAdapter(glideRequests);
        adapter.setListener(this);
        recycler.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = (App) getApplication();
        app.getAppComponent().inject(this);
        presenter = new SearchUsernamePresenter(repository, this);
        setContentView(R.layout.fragment_search_username);
        ButterKnife.bind(this);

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
        // A null list leaves the results already shown unchanged.
        if (usernames != null) {
            adapter.setUsers(usernames);
        }
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(this, message, false);
    }

    @Override
    public void onUserClick(UsernameModel usernameModel) {
        ActivityLauncher.launchSingleChat(
                this,
                usernameModel.getId(),
                usernameModel.getUsername(),
                usernameModel.getProfile_photo());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideKeyboard(searchView);
        presenter.stop();
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // An empty submission is ignored; returning true tells SearchView the submit was handled,
        // so it takes no default action.
        if (query.length() > 0)
            presenter.search(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves SearchView its default behaviour; results change only on submit.
        return false;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
