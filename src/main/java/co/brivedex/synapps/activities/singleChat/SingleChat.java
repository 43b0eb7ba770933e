/*
 * Shows one conversation with a given user, loads older messages page by page as the user scrolls
 * up, and sends new messages. The user id, name and photo come from the launching intent;
 * SingleChatPresenter loads pages and sends text, calling back through SingleChatView. A
 * successful send is announced as a MediaSelectEvent on the default EventBus and appended here by
 * onSendConversation, so the screen stays registered from onCreate until onDestroy.
 */
package co.brivedex.synapps.activities.singleChat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.singleChatAdapter.SingleChatAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.toast.ToastHelper;
import co.brivedex.synapps.core.utils.ReverseEndlessScrollListener;
import co.brivedex.synapps.events.MediaSelectEvent;
import co.brivedex.synapps.models.messages.Message;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

public class SingleChat extends BaseActivity implements SingleChatView {

    /**
     * Package-visible so injection and view binding can assign them; all are null until onCreate
     * has injected and bound.
     */
    ApiService apiService;
    Retrofit retrofit;
    RequestManager requestManager;
    CircleImageView image;
    AppCompatTextView username;
    AppCompatEditText text;
    AppCompatTextView send;
    ProgressBar sendProgress;
    RecyclerView recyclerView;
    ProgressBar progressBar;

    private SingleChatPresenter presenter;
    private SingleChatAdapter adapter;
    private ReverseEndlessScrollListener scrollListener;
    private int userId = 0;
    private String chatUserName = "";
    private String profilePhoto = "";


    @SuppressLint("CheckResult")
    private void setupViews() {

        // Each option call changes this object in place, so the returned values can be ignored;
        // the empty-profile drawable covers both loading and failure.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.dontAnimate();
        options.placeholder(R.drawable.ic_empty_profile);
        options.error(R.drawable.ic_empty_profile);
        requestManager.load(UrlHelper.toPublicUrl(profilePhoto)).apply(options).into(image);
        username.setText(chatUserName);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom, where the list opens.
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        scrollListener = new ReverseEndlessScrollListener() {
            @Override
            public void onLoadMore(int page) {
                presenter.requestPage(page);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
        // Page 1 is requested before setPage(1), but its response is delivered on the main thread
        // only after this method returns, so showMessages already sees page 1 and replaces the
        // list.
        presenter.requestPage(1);
        scrollListener.setPage(1);
    }

    private void openProfile() {
        ActivityLauncher.launchCustomerProfile(this, userId, chatUserName);

    }

    @Override
    public void showSendingProgress() {
        text.setEnabled(false);
        send.setVisibility(View.INVISIBLE);
        sendProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSendingProgress() {
        text.setEnabled(true);
        sendProgress.setVisibility(View.GONE);
        send.setVisibility(View.VISIBLE);

    }

    /**
     * Bound to the send view; the input is not cleared here but in onSendConversation once the
     * server accepts the message.
     */
    public void Send() {
        presenter.sendMessage(Objects.requireNonNull(text.getText()).toString());
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message, false);
    }

    @Override
    public void showMessages(List<Message> messages) {
        // Page 1 replaces the list, and any other (older) page goes above it. This relies on the
        // listener's page matching the request.
        if (scrollListener.getPage() == 1) {
            adapter.setMessages(messages);
        } else {
            adapter.addMessages(messages);
        }
        scrollListener.setLoading(true);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Bound to avatar clicks; username() does the same for the name.
     */
    public void image() {
        openProfile();
    }


    @Override
    public void showError(String message) {
        ToastHelper.showToast(this, message, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);
        // Registered before any send can post, and unregistered in onDestroy so the bus no longer
        // holds a finished activity.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras; a missing _userId reads as 0.
        userId = bundle.getInt("_userId");
        chatUserName = bundle.getString("_username");
        profilePhoto = bundle.getString("_profile_photo");

        // Built after injection and before setupViews, which requests the first page through it.
        presenter = new SingleChatPresenter(apiService, this, userId);

        adapter = new SingleChatAdapter(this, requestManager);
        setContentView(R.layout.activity_single_chat);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.dispose();
    }

    // Appends a sent message when it belongs to this conversation.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendConversation(MediaSelectEvent event) {
        // The presenter posts its own user id as the event position, so only the screen for that
        // user appends the message; an event for user 7 is ignored by a chat with user 9.
        if (presenter.getUserId() == event.getPosition()) {
            adapter.addMessage(event.getMedia());
            // Scrolls to index itemCount - 1, the message just added.
            recyclerView.scrollToPosition(Objects.requireNonNull(recyclerView.getAdapter()).getItemCount() - 1);
            text.setText("");
        }
    }

    @Override
    public void showGenericError(String message) {
        // Shows the fixed onError string; the message argument is not displayed.
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    /**
     * Called after every edit: "a" enables send at full opacity, while an empty field disables it
     * at half opacity.
     */
    public void textChanged(CharSequence s) {
        if (s.length() > 0) {
            send.setEnabled(true);
            send.setAlpha(1f);
        } else {
            send.setEnabled(false);
            send.setAlpha(0.5f);
        }
    }

    public void username() {
        openProfile();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


}
