/*
 * Shows the same comment screen as CommentsActivity inside MainActivity, built from a PostModel
 * passed in the newInstance arguments. onCreate injects dependencies, registers for deletion
 * events, unwraps the post and builds the presenter and adapter. onCreateView inflates the layout
 * and binds views through annotations, and onViewCreated runs setupViews, which starts the first
 * load. Profiles and hashtags open as other fragments through the base class's listener.
 * MainActivity is asked to refresh a tab when the fragment is created, shown, hidden or destroyed.
 */
package co.brivedex.synapps.fragments.commentsFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.adapters.commentAdapter.CommentAdapter;
import co.brivedex.synapps.adapters.commentAdapter.CommentActionListener;
import co.brivedex.synapps.adapters.commentAdapter.CommentItemAnimator;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.DialogFactory;
import co.brivedex.synapps.base.FragmentFactory;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.core.utils.KeyboardUtils;
import co.brivedex.synapps.events.CommentDeletedEvent;
import co.brivedex.synapps.models.CommentModel;
import co.brivedex.synapps.models.PostModel;
import co.brivedex.synapps.toast.ToastHelper;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.hendraanggrian.appcompat.widget.SocialEditText;
import com.hendraanggrian.appcompat.widget.SocialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import retrofit2.Retrofit;

public class CommentsFragment extends BaseFragment implements CommentsView, SwipeRefreshLayout.OnRefreshListener, CommentActionListener {
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.imageComment)
    CircleImageView imageComment;
    @BindView(R.id.titleName)
    AppCompatTextView titleName;
    @BindView(R.id.text)
    SocialTextView text;
    @BindView(R.id.image)
    CircleImageView image;
    @BindView(R.id.submit)
    AppCompatTextView submit;
    @BindView(R.id.commentText)
    SocialEditText commentText;
    @BindView(R.id.submitProgress)
    ProgressBar submitProgress;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.title)
    AppCompatTextView title;

    /**
     * Filled from the comments string when ButterKnife binds the view.
     */
    @BindString(R.string.comments)
    String titleText;
    private CommentAdapter adapter;
    private CommentsPresenter presenter;
    /**
     * True during a swipe-to-refresh load, so showLoading leaves the centre progress bar hidden;
     * hideLoading resets it.
     */
    private boolean isLoading = false;
    /**
     * Only a default until onCreate replaces it with the post from the arguments.
     */
    private PostModel post = new PostModel();

    @Inject
    ApiService dataManager;
    @Inject
    RequestManager requestManager;
    @Inject
    Retrofit apiService;

    /**
     * Runs from onViewCreated, so the views are bound. It relies on the presenter and adapter
     * built in onCreate, and ends by requesting the first load.
     */
    @SuppressLint("CheckResult")
    private void setupViews() {

        title.setText(titleText);
        // Placeholder and error share the empty-profile drawable, so a missing avatar and a failed
        // download look the same.
        final BaseRequestOptions<RequestOptions> options = new RequestOptions().dontAnimate().placeholder(R.drawable.ic_empty_profile).error(R.drawable.ic_empty_profile);
        // Without a user, the header avatar and name keep their layout defaults, but the caption
        // is still set.
        if (post.getUser() != null) {
            requestManager.load(UrlHelper.toPublicUrl(post.getUser().getProfile_photo())).apply(options).into(imageComment);
            titleName.setText(post.getUser().getUsername());
        }
        text.setText(post.getCaption());
        text.setOnHashtagClickListener((view, text) -> {
            openHashtag(text.toString());
        });
        // The compose row shows the signed-in user's own avatar from SessionStore.
        requestManager.load(UrlHelper.toPublicUrl(SessionStore.getProfilePhoto())).apply(options).into(image);
        swipeRefresh.setOnRefreshListener(this);
        recycler.setHasFixedSize(true);
        // getActivity() supplies the layout manager's context, which requires the fragment to be
        // attached.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        recycler.setItemAnimator(new CommentItemAnimator());
        presenter.loadComments();
    }

    /**
     * Stores the post with Parceler under "postModelTag", the key onCreate reads back with
     * Parcels.unwrap.
     */
    public static CommentsFragment newInstance(PostModel post) {
        CommentsFragment fragment = new CommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("postModelTag", Parcels.wrap(post));
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showDialog(int postId, int commentId) {
        final DialogFragment dialog = DialogFactory.confirmDeleteComment(postId, commentId);
        // requireNonNull makes a detached fragment fail here with a NullPointerException.
        dialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), dialog.getTag());
    }

    private void openHashtag(String text) {
        // The hashtag screen opens as another fragment through the base listener, where
        // CommentsActivity starts an activity instead.
        listener.onFragmentAttached(FragmentFactory.hashTag(text));
    }

    @OnClick(R.id.back)
    public void Back() {
        // Bound to the back view; it passes the press to the host activity.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comments, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onUnlikeClick(int commentId) {
        presenter.unlikeComment(commentId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs here because by now onCreateView has bound the views and onCreate has
        // built the presenter and adapter.
        setupViews();
    }

    @Override
    public void addComment(CommentModel comment) {
        // Clearing the field fires nameChanged through the @OnTextChanged binding, which disables
        // submit again.
        commentText.setText("");
        adapter.addComment(comment);
        // The last position is read after the add, so it includes the new item.
        recycler.smoothScrollToPosition(adapter.getLastPosition());
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        // The result of getActivity() is cast to MainActivity, so the cast throws if it is anything
        // else. When this becomes true the keyboard is hidden; when false the first tab is
        // refreshed.
        super.setMenuVisibility(isVisibleToUser);
        if (isVisibleToUser) {
            KeyboardUtils.hideKeyboard(commentText);
            ((MainActivity) Objects.requireNonNull(getActivity())).refreshSecondTab();
        } else
            ((MainActivity) Objects.requireNonNull(getActivity())).refreshFirstTab();
    }

    @Override
    public void onDeleteRequested(int position, int commentId) {
        // The adapter position is not used; only the post id and comment id go to the dialog.
        showDialog(
                post.getId(),
                commentId
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) Objects.requireNonNull(getActivity())).refreshFirstTab();

        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // The arguments must hold "postModelTag", as newInstance provides; an instance built
        // without arguments throws a NullPointerException here.
        post = Parcels.unwrap(getArguments().getParcelable("postModelTag"));
        // The presenter needs dataManager from the injection above and the post id just unwrapped,
        // so these steps keep this order.
        presenter = new CommentsPresenter(dataManager, this, this.post.getId());
        // Unlike the activity, the adapter receives the base fragment's listener rather than null.
        adapter = new CommentAdapter(getActivity(), listener, requestManager, post.isPost_owner());
        adapter.setActionListener(this);
    }


    @Override
    public void showError(String error) {
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);

    }

    @Override
    public void onLikeClick(int commentId) {
        presenter.likeComment(commentId);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void showComments(List<CommentModel> comments) {
        adapter.setComments(comments);
    }

    @Override
    public void showSubmitError(String error) {
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }

    @Override
    public void showSubmitSuccess(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void hideLoading() {
        // Leaving refresh mode lets later non-swipe loads show the centre bar again.
        isLoading = false;
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.imageComment)
    void imageComment() {
        // Owners open their own profile with myProfile(false); others need the username, so a post
        // without a user does nothing.
        if (post.isPost_owner()) {
            listener.onFragmentAttached(FragmentFactory.myProfile(false));
        } else {
            if (post.getUser() == null) {
                return;
            }

            listener.onFragmentAttached(FragmentFactory.customerProfile(post.getUser_id(), post.getUser().getUsername()));
        }
    }


    @Override
    public void showSubmitLoading() {
        // The field stays disabled until hideSubmitLoading. INVISIBLE keeps the button's space
        // while the progress bar shows.
        commentText.setEnabled(false);
        submit.setVisibility(View.INVISIBLE);
        submitProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSubmitLoading() {
        commentText.setEnabled(true);
        submitProgress.setVisibility(View.GONE);
        submit.setVisibility(View.VISIBLE);
    }

    @OnTextChanged(R.id.commentText)
    void nameChanged(CharSequence cs) {
        // Any non-empty text enables submit, a lone space included: "a" gives enabled at alpha 1,
        // "" gives disabled at alpha 0.5.
        if (cs.length() > 0) {
            submit.setEnabled(true);
            submit.setAlpha(1f);
        } else {
            submit.setEnabled(false);
            submit.setAlpha(0.5f);

        }
    }

    @Override
    public void onDestroy() {
        // Also casts to MainActivity, which throws if the result of getActivity() is another type.
        super.onDestroy();
        ((MainActivity) Objects.requireNonNull(getActivity())).refreshSecondTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentDeleted(CommentDeletedEvent event) {
        // Delivered on the main thread; the id check ignores deletions for other posts.
        if (post.getId() == event.getPostId()) {
            adapter.deleteComment(event.getCommentId());
        }
    }

    // Expands the app bar and jumps back to the first comment.
    @OnClick(R.id.toolbar)
    public void onToolbarClick() {
        appBarLayout.setExpanded(true, true);
        if (recycler != null)
            recycler.scrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        // unbind runs last because it nulls commentText, which hideKeyboard still needs. The
        // presenter and the event bus registration are released together with the views.
        super.onDestroyView();
        KeyboardUtils.hideKeyboard(commentText);
        presenter.dispose();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick(R.id.submit)
    public void submit() {
        // requireNonNull turns a missing Editable into an immediate NullPointerException.
        presenter.submitComment(Objects.requireNonNull(commentText.getText()).toString());
    }

    @Override
    public void onRefresh() {
        // Set before loading, so a showLoading call during this load leaves the centre bar hidden.
        isLoading = true;
        presenter.loadComments();
    }

    @Override
    public void showLoading() {
        // Only loads not started by a swipe show the centre bar.
        if (!isLoading)
            progressBar.setVisibility(View.VISIBLE);
    }
}
