/*
 * Offers the post-editing screen as a fragment hosted by MainActivity. newInstance stores the post
 * in the arguments. onCreate unwraps it, injects dependencies, registers with EventBus and builds
 * the presenter, and onViewCreated fills the bound views. Location and tag results return as
 * main-thread events, and the presenter answers through the EditPostView callbacks. A finished
 * edit is broadcast as a PostDeletedEvent before the host's back navigation runs, and creating and
 * destroying the fragment call MainActivity's refreshFirstTab and refreshSecondTab.
 */
package co.brivedex.synapps.fragments.editPostFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.core.utils.CameraAnimation;
import co.brivedex.synapps.core.utils.CountFormatter;
import co.brivedex.synapps.core.utils.KeyboardUtils;
import co.brivedex.synapps.events.PostDeletedEvent;
import co.brivedex.synapps.events.SettingsEvent;
import co.brivedex.synapps.events.TaggedPeopleEvent;
import co.brivedex.synapps.models.PostModel;
import co.brivedex.synapps.toast.ToastHelper;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hendraanggrian.appcompat.widget.SocialEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import retrofit2.Retrofit;

public class EditPostFragment extends Fragment implements EditPostView {

    /**
     * Set by the app component's inject in onCreate, before the presenter is built from it.
     */
    ApiService postRepository;
    Retrofit retrofit;
    RequestManager glide;

    /**
     * View fields are filled by ButterKnife in onCreateView and nulled by unbind in onDestroyView.
     * Use them only between those two points.
     */
    AppCompatTextView Done;

    ProgressBar progressBar;

    CircleImageView imageProf;

    AppCompatTextView nameProf;

    AppCompatImageView imageView;

    CameraAnimation videoLogo;

    SocialEditText editCaption;

    AppCompatTextView taggedCount;

    LinearLayout viewTags;

    SwitchCompat switchComment;

    AppCompatTextView locationName;


    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Unwrapped from the "model" argument in onCreate. bindPost and Done use it without a null
     * check.
     */
    private PostModel post;
    private TaggedPeoplePresenter presenter;

    /**
     * Runs from onViewCreated and needs post and presenter, which are set only in onCreate.
     */
    @SuppressLint("CheckResult")
    private void bindPost() {

        // Profile photo options: the empty-profile drawable serves both as placeholder and on
        // error, with no animation.
        RequestOptions optionsProf = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate().placeholder(R.drawable.ic_empty_profile)
                .error(R.drawable.ic_empty_profile);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        if (post.getUser() != null) {
            glide
                    .load(UrlHelper.toPublicUrl(post.getUser().getProfile_photo()))
                    .apply(optionsProf)
                    .into(imageProf);
            nameProf.setText(post.getUser().getUsername());
        }

        glide
                .load(UrlHelper.toPublicUrl(post.getContents()))
                .apply(options)
                .into(imageView);
        editCaption.setText(post.getCaption());
        // Anything but exactly "image" shows the video overlay; the media is loaded either way.
        if (!isImagePost()) {
            videoLogo.setVisibility(View.VISIBLE);
        }
        locationName.setText(post.getCounty_name());
        presenter.setPrivacy(post.getCounty_id());

        // A setChecked that changes the switch state fires onGenderSelected. Flag 1 ends unchecked
        // with setPage(1); any other flag ends checked with setPage(0) when the switch moves.
        presenter.setPage(post.getIs_comment_enable());
        if (post.getIs_comment_enable() == 1) {
            switchComment.setChecked(false);
        } else
            switchComment.setChecked(true);

        // With a tag list, the presenter can redraw the count through refreshTags. With none, the
        // count is drawn now.
        if (post.getPeoples() != null) {
            presenter.loadTaggedPeople(post.getPeoples());
        } else
            updateTaggedCount();
    }


    private boolean isImagePost() {
        return post.getPost_type().equals("image");
    }

    private void updateTaggedCount() {
        taggedCount.setText(
                getResources().getString(R.string.peopleTagged, CountFormatter.format(presenter.getTaggedCount())));
    }

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment. The post
     * reaches it through the arguments set by newInstance.
     */
    public EditPostFragment() {

    }


    /**
     * Stores the post under "model", the key onCreate reads back, so the two must match.
     */
    public static EditPostFragment newInstance(
            PostModel post) {
        EditPostFragment fragment = new EditPostFragment();
        Bundle args = new Bundle();
        args.putParcelable("model", Parcels.wrap(post));
        fragment.setArguments(args);
        return fragment;
    }


    public void Done() {
        // Click target of Done. requireNonNull throws on null text; an empty field submits an
        // empty string.
        presenter.submitEdit(post.getId(), Objects.requireNonNull(editCaption.getText()).toString());

    }

    public void Location() {
        // The chosen city comes back as a SettingsEvent handled by onLocationSelected.
        ActivityLauncher.launchSearchCity(getActivity());
    }

    /**
     * Passes the presenter's current list to the picker; the result returns as a
     * TaggedPeopleEvent.
     */
    public void TagPeople() {
        ActivityLauncher.launchTagPeople(getActivity(), presenter.getTaggedPeople());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the container adds the view itself. Binding here fills the
        // fields before onViewCreated runs bindPost.
        View view = inflater.inflate(R.layout.fragment_post_edit, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void hideLoading() {
        editCaption.setEnabled(true);
        viewTags.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        Done.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindPost();
    }

    @Override
    public void onPostEdited(PostModel post) {
        EventBus.getDefault().post(new PostDeletedEvent(post));
        // After the PostDeletedEvent is posted, the fragment leaves through the host's
        // onBackPressed. requireNonNull throws if getActivity() returns null.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    /**
     * INVISIBLE keeps Done's space while the progress bar shows; hideLoading uses GONE for the
     * bar.
     */
    @Override
    public void showLoading() {
        editCaption.setEnabled(false);
        viewTags.setEnabled(false);
        Done.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }

    public void back() {
        // Target of the back view; throws if getActivity() returns null.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    /**
     * The host must be MainActivity or the cast throws ClassCastException. Injection precedes the
     * presenter, which takes postRepository. getArguments() must be non-null, as newInstance makes
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) Objects.requireNonNull(getActivity())).refreshFirstTab();
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        // The subscribers below receive events from this point on.
        EventBus.getDefault().register(this);
        presenter = new TaggedPeoplePresenter(postRepository, this);
        post = Parcels.unwrap(getArguments().getParcelable("model"));
    }

    /**
     * Calls refreshSecondTab to pair with refreshFirstTab in onCreate, with the same MainActivity
     * cast.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) Objects.requireNonNull(getActivity())).refreshSecondTab();
    }


    // A checked switch sets the comment flag to 0, an unchecked one to 1.
    void onGenderSelected(boolean checked) {
        presenter.setPage(checked ? 0 : 1);
    }

    /**
     * Replaces both the presenter's location id and the label with the chosen setting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSelected(SettingsEvent event) {

        presenter.setPrivacy(event.getSettings().getId());
        locationName.setText(event.getSettings().getName());

    }

    /**
     * Replaces the tagged list and redraws the count at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagPeopleSelected(TaggedPeopleEvent event) {
        presenter.setTaggedPeople(event.getTaggedPeople());
        updateTaggedCount();
    }

    @Override
    public void refreshTags() {
        updateTaggedCount();
    }

    /**
     * hideKeyboard must run while editCaption is still bound, so unbind comes last, after the
     * presenter is disposed and EventBus is unregistered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KeyboardUtils.hideKeyboard(editCaption);
        presenter.dispose();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

}
