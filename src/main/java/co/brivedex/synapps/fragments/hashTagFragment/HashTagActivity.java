/*
 * Activity that shows posts for one hashtag in a three-column grid with endless scrolling.
 * onCreate injects dependencies, builds a HashTagPresenter with the hashtag from the launching
 * intent, inflates and binds the layout, then wires the grid and asks for page 1. The presenter
 * calls back through HashTagView, and scrolling asks it for the next page. onDestroy disposes the
 * presenter so pending results stop reaching the activity.
 */
package co.brivedex.synapps.fragments.hashTagFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.postsGridAdapter.PostsGridAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.core.utils.EndlessScrollListener;
import co.brivedex.synapps.core.utils.SpaceItemDecoration;
import co.brivedex.synapps.models.PostModel;
import co.brivedex.synapps.toast.ToastHelper;

import com.bumptech.glide.RequestManager;

import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;

public class HashTagActivity extends AppCompatActivity implements HashTagView {
    /**
     * Filled by HashTagActivity_MembersInjector during onCreate, before the presenter is built
     * with it.
     */
    ApiService api;
    Retrofit retrofit;
    RequestManager glide;
    RecyclerView recycler;
    ProgressBar progressBar;
    AppCompatTextView title;

    private HashTagPresenter presenter;

    private EndlessScrollListener scrollListener;
    private PostsGridAdapter adapter;
    /**
     * True until the first batch of posts arrives; it decides whether showPosts replaces or
     * appends.
     */
    private boolean firstLoad = true;

    /**
     * Needs the bound views, the adapter and the presenter, which onCreate creates before calling
     * this.
     */
    private void setupViews() {

        title.setText(presenter.getHashTag());
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new GridLayoutManager(HashTagActivity.this, 3));
        scrollListener = new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page) {
                presenter.requestPage(page);
            }
        };

        recycler.addOnScrollListener(scrollListener);
        recycler.addItemDecoration(new SpaceItemDecoration(HashTagActivity.this, R.dimen.One_dp));
        recycler.setAdapter(adapter);
        // Requests page 1 right away; later pages come only from the scroll listener's onLoadMore.
        presenter.requestPage(1);
        scrollListener.setPage(1);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(HashTagActivity.this, message, false);
    }

    @Override
    public void showPosts(List<PostModel> postModelList) {
        // The first batch replaces whatever the adapter holds; each later batch, from scrolling,
        // is appended after it.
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
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The steps run in a fixed order: injection fills api and glide, which the presenter and
     * adapter need, and binding fills the views that setupViews uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);
        // Missing extras make requireNonNull throw; a present bundle without the key gives null,
        // which becomes "#null".
        String hashTag = Objects.requireNonNull(getIntent().getExtras()).getString("HASH_TAG_KEY");
        // The tag is stored with a leading "#", so an extra of "travel" becomes "#travel" for both
        // the title and the search.
        presenter = new HashTagPresenter(api, this, "#" + hashTag);
        // The adapter gets null in place of a listener.
        adapter = new PostsGridAdapter(this, null, glide);
        setContentView(R.layout.fragment_hashtag);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending page loads so their callbacks no longer touch this activity's views.
        presenter.dispose();
    }


    /**
     * Bound to toolbar clicks; scrolls the grid back to the first post.
     */
    public void onToolbarClick() {
        if (recycler != null) {
            recycler.smoothScrollToPosition(0);
        }
    }
}
