/*
 * Bottom sheet that searches usernames and sends the typed message, together with a post id, to a
 * chosen user. onCreate injects dependencies, reads the post id, and builds the presenter, the
 * Glide options and the adapter. onCreateDialog then inflates the layout, binds the views and sets
 * up the search field and list, so it relies on onCreate having run first. Submitted queries go to
 * the presenter and results come back through the ConversationPostView methods into the adapter. A
 * send click from the adapter goes to presenter.sendPost, and the SortOrderEvent posted on success
 * returns through EventBus to onPostSend, which marks that user as sent.
 */
package co.brivedex.synapps.sheets.conversationPostSheet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.conversationPostAdapter.ConversationPostAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.events.SortOrderEvent;
import co.brivedex.synapps.models.UsernameModel;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

public class ConversationPostSheet extends BottomSheetDialogFragment implements ConversationPostView, SearchView.OnQueryTextListener,
        ConversationPostAdapter.OnSendClickListener {

    /**
     * These view fields are assigned by ConversationPostSheet_ViewBinding in onCreateDialog and
     * set back to null by unbind in onDestroyView.
     */
    ProgressBar progressBar;
    CircleImageView image;
    AppCompatEditText message;
    SearchView searchView;
    RecyclerView recyclerView;
    /**
     * Filled by ConversationPostSheet_MembersInjector during the inject call in onCreate. They are
     * null before that call.
     */
    ApiService repository;
    RequestManager requestManager;
    Retrofit retrofit;
    private BottomSheetBehavior behavior;
    private Unbinder unbinder;
    private ConversationPostAdapter adapter;
    private ConversationPostPresenter presenter;
    private RequestOptions requestOptions;
    /**
     * Stays 0 until read from the arguments in onCreate(). sendPost passes whatever value is here.
     */
    private int postId = 0;

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound searchView, image and
     * recyclerView.
     */
    private void setupSearchAndList() {
        // Expanding the search view shows the text field at once instead of a search icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.LightGray));
        searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
        searchAutoComplete.setTextColor(getResources().getColor(R.color.Black));
        searchView.setOnQueryTextListener(this);

        // Relies on requestOptions, which onCreate() assigns.
        requestManager
                .load(UrlHelper.toPublicUrl(SessionStore.getProfilePhoto()))
                .apply(requestOptions)
                .into(image);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // With no item animator, adapter updates such as markSent redraw rows without change
        // animations.
        recyclerView.setItemAnimator(null);

    }

    public static ConversationPostSheet newInstance(int postId) {
        ConversationPostSheet sheet = new ConversationPostSheet();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreate(). Bundle.getInt returns 0 if the key is
        // missing.
        bundle.putInt("postIdTag", postId);
        sheet.setArguments(bundle);

        return sheet;
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSendClick(int userId, ProgressBar progresssBar, AppCompatButton btn) {
        // requireNonNull throws if the field has no Editable. An empty message is passed on as an
        // empty string.
        presenter.sendPost(postId, Objects.requireNonNull(message.getText()).toString(), userId, progresssBar, btn);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUsernames(List<UsernameModel> models) {
        // A null list leaves the current items in place.
        if (models != null) adapter.setItems(models);
    }


    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        // Registers for onPostSend. The matching unregister is in onDestroyView().
        EventBus.getDefault().register(this);

        // getArguments() is null when the sheet is created without newInstance, and this line
        // would then throw.
        postId = getArguments().getInt("postIdTag");

        presenter = new ConversationPostPresenter(repository, this);

        // The same options object is shared by the adapter rows and the profile photo loaded in
        // setupSearchAndList.
        requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(R.drawable.ic_empty_profile)
                .error(R.drawable.ic_empty_profile);

        adapter = new ConversationPostAdapter(requestManager, requestOptions);
        adapter.setOnSendClickListener(this);

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Empty submissions are ignored. Returning true tells SearchView the submit has been
        // handled.
        if (query.length() > 0)
            presenter.search(query);

        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to SearchView's default handling; searches run only on
        // submit.
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.sheet_conversation_post, null);

        // The keyboard is shown when the sheet opens, and the window resizes so the content stays
        // above it.
        Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        unbinder = ButterKnife.bind(this, contentView);

        setupSearchAndList();

        dialog.setContentView(contentView);
        // The behavior comes from the container that setContentView places the content in, so it
        // is only available after that call.
        behavior = BottomSheetBehavior.from((View) contentView.getParent());

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the adapter is only touched there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostSend(SortOrderEvent event) {
        adapter.markSent(event.getSortOrder());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is disposed before unbind. Its callbacks run on the main thread, so none
        // can reach the bound views after they are nulled.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateDialog has set behavior, so the sheet opens fully expanded
        // rather than at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
