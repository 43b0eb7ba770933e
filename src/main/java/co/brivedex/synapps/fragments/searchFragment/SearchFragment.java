/*
 * Shows categories from the API as pages in a ViewPager with a tab strip above it, and opens
 * username search when the toolbar is tapped. onCreate injects dependencies and creates the
 * presenter and pager adapter. onViewCreated attaches the pager, links the tab strip and starts
 * loading. The presenter then passes the category list to showResults. onDestroyView disposes
 * requests before the views are unbound.
 */
package co.brivedex.synapps.fragments.searchFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.searchAdapters.SearchWallAdapter;
import co.brivedex.synapps.adapters.searchAdapters.WallPagerAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.FragmentFactory;
import co.brivedex.synapps.core.recyclerTabLayout.RecyclerTabLayout;
import co.brivedex.synapps.models.category.Category;
import co.brivedex.synapps.toast.ToastHelper;

import com.bumptech.glide.RequestManager;

import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;

public class SearchFragment extends co.brivedex.synapps.base.BaseFragment implements SearchFragmentView {

    ApiService dataManager;
    RequestManager requestManager;
    Retrofit retrofit;
    RecyclerTabLayout recyclerTypes;
    ViewPager viewPager;
    ProgressBar progressBar;

    private SearchFragmentPresenter presenter;
    private WallPagerAdapter adapter;
    private Unbinder unbinder;

    /**
     * The binding's toolbar click handler calls this. listener, which is not declared in this
     * class, receives the search-username fragment to show.
     */
    void SearchUsername() {
        listener.onFragmentAttached(FragmentFactory.searchUsername());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_search, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void showResults(List<Category> categories) {
        // Only the pager adapter receives the list; the tab strip's adapter was built from the
        // pager, not from the list.
        adapter.setItems(categories);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        // The message argument is not used; the same fixed error string is always shown.
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        presenter = new SearchFragmentPresenter(dataManager, this);
        // The pager adapter uses the child fragment manager, so the fragments it manages belong to
        // this fragment.
        adapter = new WallPagerAdapter(getChildFragmentManager());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.dispose();
        unbinder.unbind();
    }

    private void setupViews() {
        // The pager gets its adapter first, because the tab adapter on the next line is built from
        // the pager.
        viewPager.setAdapter(adapter);
        // This local adapter hides the field of the same name. It drives the tab strip, while the
        // field stays the pager's adapter.
        SearchWallAdapter adapter = new SearchWallAdapter(viewPager, requestManager);
        recyclerTypes.setUpWithAdapter(adapter);
        presenter.loadData();
    }


}
