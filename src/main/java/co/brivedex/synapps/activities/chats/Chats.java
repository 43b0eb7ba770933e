/*
 * Shows the user's conversations as a paged list with pull-to-refresh. Page numbers come from the
 * scroll listener or a refresh and go to the presenter, which loads each page and calls showChats;
 * page 1 replaces the adapter's contents and later pages append. The refreshing flag lets a
 * pull-to-refresh keep its own spinner instead of the center progress bar. Tapping a conversation
 * opens a single chat with its user, and tapping the toolbar returns to the top.
 */
package co.brivedex.synapps.activities.chats;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.chatsAdapter.ChatsAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.toast.ToastHelper;
import co.brivedex.synapps.core.utils.EndlessScrollListener;
import co.brivedex.synapps.models.chat.Conversation;

import com.bumptech.glide.RequestManager;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import retrofit2.Retrofit;

public class Chats extends BaseActivity implements ChatsAdapter.OnChatClickListener, ChatsView, SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout swipeRefresh;

    RecyclerView recycler;

    ProgressBar progressBar;

    AppBarLayout appBarLayout;

    AppCompatTextView title;

    /**
     * Filled from a string resource by the view binding, before setupViews reads it.
     */
    String titleText;

    ApiService apiService;

    Retrofit retrofit;

    RequestManager requestManager;

    private ChatsPresenter presenter;

    private ChatsAdapter adapter;

    private EndlessScrollListener scrollListener;

    /**
     * True only between a pull-to-refresh and the next hideLoading.
     */
    private boolean refreshing = false;

    /**
     * Needs the bound views, the adapter and the presenter to exist, and starts loading the first
     * page itself.
     */
    private void setupViews() {
        title.setText(titleText);

        swipeRefresh.setOnRefreshListener(this);

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        scrollListener = new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page) {
                presenter.requestPage(page);
            }
        };
        recycler.addOnScrollListener(scrollListener);

        recycler.setAdapter(adapter);

        // fetch the first page
        presenter.requestPage(1);
        // The response arrives later on the main thread, so this page number is already set when
        // showChats checks it and page 1 replaces the list.
        scrollListener.setPage(1);
    }

    /**
     * Called by the presenter after each fetch, successful or not, so both spinners stop and
     * swiping works again.
     */
    @Override
    public void hideLoading() {
        refreshing = false;
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.INVISIBLE);
        swipeRefresh.setEnabled(true);
    }

    /**
     * A conversation without a user is ignored.
     */
    @Override
    public void onChatClick(int position, Conversation conversation) {
        if (conversation.getUser() != null) {
            ActivityLauncher.launchSingleChat(
                    this
                    , conversation.getUser().getId()
                    , conversation.getUser().getUsername()
                    , conversation.getUser().getProfilePhoto());
        }
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message, false);
    }

    @Override
    public void showChats(List<Conversation> chats) {
        // Page 1 replaces the list; any other page appends, e.g. page 3 adds its items after those
        // of pages 1 and 2.
        if (scrollListener.getPage() == 1) {
            adapter.setChats(chats);
        } else {
            adapter.addChats(chats);
        }

        scrollListener.setLoading(true);
    }

    @Override
    public void showLoading() {
        // During a pull-to-refresh the swipe spinner is already showing, so the center bar and the
        // swipe lock are skipped.
        if (!refreshing) {
            progressBar.setVisibility(View.VISIBLE);
            swipeRefresh.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Injection comes first because the presenter needs apiService and the adapter needs
     * requestManager; binding must precede setupViews, which uses the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication())
                .getAppComponent()
                .inject(this);
        presenter = new ChatsPresenter(apiService, this);

        adapter = new ChatsAdapter(requestManager);
        adapter.setOnChatClickListener(this);

        setContentView(R.layout.activity_chats);
        ButterKnife.bind(this);

        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the page chain and any fetch in flight so no callback reaches this
        // destroyed activity.
        presenter.dispose();
    }

    /**
     * Expands the app bar with animation and jumps the list to its first item without smooth
     * scrolling.
     */
    public void onToolbarClick() {
        appBarLayout.setExpanded(true, true);

        if (recycler != null) {
            recycler.scrollToPosition(0);
        }
    }

    public void search() {
        ActivityLauncher.launchSearchUsername(this);
    }

    @Override
    public void onRefresh() {
        // Set before the request so the showLoading that follows skips the center progress bar.
        refreshing = true;
        presenter.requestPage(1);
        scrollListener.setPage(1);
    }
}
