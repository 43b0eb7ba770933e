/*
 * Lets the user type a city name, lists matching cities and hands the tapped one to the rest of
 * the app. Each text change goes to SearchCityPresenter, which calls back through the
 * SearchCityView methods here to toggle the progress bar, show messages or fill the adapter. A tap
 * posts a SettingsEvent on the default EventBus and closes the screen. onCreate must inject fields
 * and bind views before initSearchView runs, since that method uses both.
 */
package co.brivedex.synapps.activities.searchCity;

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
import co.brivedex.synapps.adapters.searchCityAdapter.SearchCityAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.toast.ToastHelper;
import co.brivedex.synapps.events.SettingsEvent;
import co.brivedex.synapps.models.city.City;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public class SearchCity extends BaseActivity implements SearchCityView,
        SearchView.OnQueryTextListener, SearchCityAdapter.CityClickListener {

    /**
     * Package-visible so the injector and view binding can assign them; they stay null until
     * onCreate has run injection and ButterKnife.bind.
     */
    ApiService apiService;
    Retrofit retrofit;
    SearchView searchView;
    RecyclerView recycler;
    ProgressBar progressBar;

    private SearchCityAdapter adapter;
    private SearchCityPresenter presenter;


    private void initSearchView() {
        // Expanding the view and keeping it expanded shows the text field at once instead of a
        // search icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        SearchView.SearchAutoComplete searchTextView = searchView.findViewById(R.id.search_src_text);
        searchTextView.setHintTextColor(getResources().getColor(R.color.LightGray));
        // getDimension already returns pixels, so the size is given in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        searchTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
        searchTextView.setTextColor(getResources().getColor(R.color.Black));
        searchView.setOnQueryTextListener(this);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);
        // apiService must already be injected here, because the presenter keeps the reference it
        // is given.
        presenter = new SearchCityPresenter(apiService, this);
        adapter = new SearchCityAdapter();
        adapter.setListener(this);
        setContentView(R.layout.activity_search_city);
        ButterKnife.bind(this);
        // Runs after bind so searchView and recycler are set, and after the adapter is built so it
        // can be attached.
        initSearchView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's query stream together with any search still in flight.
        presenter.dispose();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCityClick(City city) {
        // Subscribers to SettingsEvent on the default bus receive the chosen city, and then this
        // screen closes.
        EventBus.getDefault().post(new SettingsEvent(city));
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message, false);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCities(List<City> cities) {
        // A null list leaves the current results in place.
        if (cities != null) {
            adapter.setCities(cities);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; searching already happens on
        // each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Clearing the text sends no query, so the last results stay in the list.
        if (query.length() > 0)
            presenter.query(query);
        return true;
    }


}
