/*
 * Fragment version of the hashtag grid: it shows posts for one hashtag in three columns with
 * endless scrolling. newInstance stores the tag in the arguments. onCreate injects dependencies
 * and builds the presenter and adapter, onCreateView binds the layout, and onViewCreated wires the
 * grid and asks for page 1. The presenter reports back through HashTagView. onDestroyView disposes
 * the presenter and then unbinds the views.
 */
package co.brivedex.synapps.fragments.hashTagFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.postsGridAdapter.PostsGridAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.core.utils.EndlessScrollListener;
import co.brivedex.synapps.core.utils.SpaceItemDecoration;
import co.brivedex.synapps.models.PostModel;
import co.brivedex.synapps.toast.ToastHelper;

import com.bumptech.glide.RequestManager;

import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;

public class HashTagFragment extends BaseFragment implements HashTagView {

    RecyclerView recycler;
    ProgressBar progressBar;
    AppCompatTextView title;
    ApiService api;
    Retrofit retrofit;
    RequestManager glide;
    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the bound views.
     */
    private Unbinder unbinder;
    private HashTagPresenter presenter;
    private EndlessScrollListener scrollListener;
    private PostsGridAdapter adapter;
    /**
     * Lives as long as the fragment, not its view, like the adapter and presenter.
     */
    private boolean firstLoad = true;

    /**
     * Runs from onViewCreated, after binding, and needs the presenter and adapter made in
     * onCreate.
     */
    private void setupViews() {

        title.setText(presenter.getHashTag());
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        scrollListener = new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page) {
                presenter.requestPage(page);
            }
        };

        recycler.addOnScrollListener(scrollListener);
        recycler.addItemDecoration(new SpaceItemDecoration(Objects.requireNonNull(getActivity()), R.dimen.One_dp));
        recycler.setAdapter(adapter);
        presenter.requestPage(1);
        scrollListener.setPage(1);
    }

    /**
     * Puts the tag under the same "HASH_TAG_KEY" that onCreate reads; a fragment created without
     * this method has no arguments, and onCreate then fails on getArguments().
     */
    public static HashTagFragment newInstance(String hashTag) {

        Bundle args = new Bundle();
        args.putString("HASH_TAG_KEY", hashTag);
        HashTagFragment fragment = new HashTagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bound to the back view; passes the press to the host activity, and throws if the fragment is
     * detached.
     */
    public void Back() {
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(co.brivedex.synapps.R.layout.fragment_hashtag, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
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
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void showPosts(List<PostModel> postModelList) {
        // The first batch replaces the adapter's posts, and later batches from scrolling are
        // appended.
        if (firstLoad) {
            adapter.replacePosts(postModelList);
            firstLoad = false;
        } else {
            adapter.appendPosts(postModelList);
        }
        scrollListener.setLoading(true);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        String hashTag = getArguments().getString("HASH_TAG_KEY");
        // The tag gets a "#" prefix, so "food" is shown and searched as "#food".
        presenter = new HashTagPresenter(api, this, "#" + hashTag);
        adapter = new PostsGridAdapter(getActivity(), listener, glide);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void onToolbarClick() {
        if (recycler != null) {
            recycler.smoothScrollToPosition(0);
        }
    }

    /**
     * The presenter is disposed before unbinding, so no late page result calls progressBar or the
     * adapter after the views are cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.dispose();
        unbinder.unbind();
    }
}
