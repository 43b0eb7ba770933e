/*
 * Shows a paged, pull-to-refresh list of conversations and opens a single chat when one with a
 * user is tapped. onCreate fills the injected fields and then builds the presenter and adapter
 * from them. onCreateView binds the views, and onViewCreated wires the list and asks for page 1.
 * The presenter reports back through the DirectView methods: showProgress before each load,
 * hideProgress when it ends, showChats with the result and showMessage with an error text. The
 * isLoading flag, set only by onRefresh, keeps the central progress bar hidden while the swipe
 * spinner is already showing.
 */
package co.brivedex.synapps.fragments.directFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.adapters.chatsAdapter.ChatsAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.toast.ToastHelper;
import co.brivedex.synapps.core.utils.EndlessScrollListener;
import co.brivedex.synapps.models.chat.Conversation;

import com.bumptech.glide.RequestManager;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;

public class DirectFragment extends Fragment
        implements ChatsAdapter.OnChatClickListener, DirectView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built in onCreate and disposed in onDestroyView, which also cancels any request still in
     * flight.
     */
    private DirectPresenter presenter;
    private ChatsAdapter adapter;
    private EndlessScrollListener scrollListener;
    /**
     * True only from onRefresh until the next hideProgress, which is the window in which
     * showProgress skips its work.
     */
    private boolean isLoading = false;
    private Unbinder unbinder;
    /**
     * Package-visible so the binding class can assign these views and titleText and clear the
     * views again on unbind.
     */
    SwipeRefreshLayout swipeRefresh;
    RecyclerView recycler;
    ProgressBar progressBar;
    AppBarLayout appBarLayout;
    AppCompatTextView title;
    String titleText;

    /**
     * Filled by the app component's inject call in onCreate, which must happen before the
     * presenter is built with repository.
     */
    ApiService repository;
    RequestManager glide;
    Retrofit retrofit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_chats, container, false);
        // Kept so onDestroyView can release the view references and click listeners.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Needs the bound views from onCreateView and the presenter and adapter from onCreate.
     */
    private void setupViews() {
        title.setText(titleText);
        swipeRefresh.setOnRefreshListener(this);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each page the scroll listener asks for is passed straight to the presenter's page
        // stream.
        scrollListener = new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page) {
                presenter.requestPage(page);
            }
        };
        recycler.addOnScrollListener(scrollListener);
        recycler.setAdapter(adapter);

        // requestPage runs showProgress at once, but the response reaches showChats later on the
        // main thread, so setPage(1) is already in place when showChats checks it.
        presenter.requestPage(1);
        scrollListener.setPage(1);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    };

    @Override
    public void hideProgress() {
        // Re-enables the swipe gesture that showProgress disabled and stops the refresh spinner.
        isLoading = false;
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.INVISIBLE);
        swipeRefresh.setEnabled(true);
    }

    @Override
    public void showChats(List<Conversation> chats) {
        // Page 1 replaces the whole list, for example after a refresh, while any later page such
        // as 2 or 3 from scrolling is appended.
        if (scrollListener.getPage() == 1) adapter.setChats(chats);
        else adapter.addChats(chats);
        scrollListener.setLoading(true);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);

    }

    @Override
    public void showProgress() {
        // During a pull-to-refresh the swipe spinner already shows progress, so the bar stays
        // hidden and swipe stays enabled.
        if (!isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            swipeRefresh.setEnabled(false);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        presenter = new DirectPresenter(repository, this);
        adapter = new ChatsAdapter(glide);
        adapter.setOnChatClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When this page becomes visible, the host MainActivity is told to enable paging; the cast
        // assumes that host.
        if (isVisibleToUser) {
            ((MainActivity) Objects.requireNonNull(getActivity())).enablePaging();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onChatClick(int position, Conversation chat) {
        // Conversations with no user are ignored on tap.
        if (chat.getUser() != null)
            ActivityLauncher.launchSingleChat(getActivity(),
                    chat.getUser().getId(),
                    chat.getUser().getUsername(),
                    chat.getUser().getProfilePhoto());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first stops a late response from calling hideProgress or showChats on views
        // that unbind sets to null.
        presenter.dispose();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Set before requestPage because requestPage calls showProgress at once, and the flag has
        // to be seen there.
        isLoading = true;
        presenter.requestPage(1);
        scrollListener.setPage(1);
    }

    //################################################ OnClick ################################################
    public void search() {
        ActivityLauncher.launchSearchUsername(getActivity());
    }

    /**
     * Expands the app bar and jumps the list back to its first item.
     */
    public void onToolbarClick() {
        appBarLayout.setExpanded(true, true);
        if (recycler != null) recycler.scrollToPosition(0);
    }

    /**
     * Opens the same username search as search.
     */
    void plus() {
        ActivityLauncher.launchSearchUsername(getActivity());
    }

    /**
     * Sends the host MainActivity back to its first tab.
     */
    void backPress() {
        ((MainActivity) Objects.requireNonNull(getActivity())).showFirstTab();
    }
}
