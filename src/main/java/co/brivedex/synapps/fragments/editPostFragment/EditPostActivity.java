/*
 * Runs a screen for editing an existing post. It reads a PostModel from the launching intent and
 * fills in the caption, media preview, location, comment switch and tagged-people count. Edits go
 * to a TaggedPeoplePresenter built from the injected ApiService. Location and tag choices come
 * back as EventBus events handled on the main thread. Done submits the caption through the
 * presenter, which answers through the EditPostView callbacks; a finished edit is broadcast as a
 * PostDeletedEvent before the activity closes.
 */
package co.brivedex.synapps.fragments.editPostFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;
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

public class EditPostActivity extends BaseActivity implements EditPostView {

    /**
     * Set by the members injector inside onCreate, which happens before the presenter is built
     * from it.
     */
    ApiService postRepository;
    Retrofit retrofit;
    RequestManager glide;

    /**
     * View fields stay null until ButterKnife.bind runs in onCreate. They are package-private so
     * the binding class in this package can assign them.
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
     * Unwrapped from the "model" intent extra. bindPost and Done use it without a null check, so
     * the extra must be present.
     */
    private PostModel post;
    /**
     * Receives the location, comment flag and tagged people chosen on this screen, and submits the
     * edit. Created in onCreate and disposed in onDestroy.
     */
    private TaggedPeoplePresenter presenter;

    @SuppressLint("CheckResult")
    private void bindPost() {

        // Profile photo options: the empty-profile drawable shows while loading and again on
        // failure, and dontAnimate skips the transition.
        RequestOptions optionsProf = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate().placeholder(R.drawable.ic_empty_profile)
                .error(R.drawable.ic_empty_profile);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // When the post has no user, the profile image and name are left as the layout set them.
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
        // Any post_type other than exactly "image" shows the video overlay. The media above is
        // loaded the same way in both cases.
        if (!isImagePost()) {
            videoLogo.setVisibility(View.VISIBLE);
        }
        locationName.setText(post.getCounty_name());
        // Seeds the presenter with the post's current county id; onLocationSelected replaces it
        // later.
        presenter.setPrivacy(post.getCounty_id());

        // The switch listener is already attached, so a setChecked that changes the state also
        // calls onGenderSelected. Flag 1 gives unchecked, which maps back to setPage(1). Any other
        // flag, say 2, gives checked, and setPage(0) follows if the switch actually moves.
        presenter.setPage(post.getIs_comment_enable());
        if (post.getIs_comment_enable() == 1) {
            switchComment.setChecked(false);
        } else
            switchComment.setChecked(true);

        // With a tag list, the count is redrawn only through refreshTags, which the presenter can
        // call on this view. Without one, the count is drawn now.
        if (post.getPeoples() != null) {
            presenter.loadTaggedPeople(post.getPeoples());
        } else
            updateTaggedCount();
    }


    private boolean isImagePost() {
        // Case-sensitive match that throws NullPointerException when post_type is null.
        return post.getPost_type().equals("image");
    }

    /**
     * Formats the presenter's count with CountFormatter into the peopleTagged string. Called from
     * bindPost, refreshTags and after a tag selection.
     */
    private void updateTaggedCount() {
        taggedCount.setText(
                getResources().getString(R.string.peopleTagged, CountFormatter.format(presenter.getTaggedCount())));
    }


    /**
     * Click target of the Done view. requireNonNull throws if the field returns null text; an
     * empty caption is sent as an empty string.
     */
    public void Done() {
        presenter.submitEdit(post.getId(), Objects.requireNonNull(editCaption.getText()).toString());

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Order matters here. Injection must fill postRepository before the presenter takes it, the
     * layout must be set before ButterKnife can find views, and bindPost needs both the views and
     * the post.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);
        // Stays registered until onDestroy, so the two subscribers below get events for the
        // activity's whole lifetime.
        EventBus.getDefault().register(this);
        presenter = new TaggedPeoplePresenter(postRepository, this);
        post = Parcels.unwrap(getIntent().getParcelableExtra("model"));
        setContentView(R.layout.fragment_post_edit);
        ButterKnife.bind(this);
        bindPost();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideKeyboard(editCaption);
        presenter.dispose();
        EventBus.getDefault().unregister(this);
    }

    // A checked switch sets the comment flag to 0, an unchecked one to 1.
    void onGenderSelected(boolean checked) {
        presenter.setPage(checked ? 0 : 1);
    }

    /**
     * Result of the city search that Location opens: the setting's id goes to the presenter and
     * its name to the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSelected(SettingsEvent event) {

        presenter.setPrivacy(event.getSettings().getId());
        locationName.setText(event.getSettings().getName());

    }

    /**
     * Result of TagPeople: replaces the presenter's list and redraws the count at once.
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
     * Hands the updated post to other subscribers inside a PostDeletedEvent, then closes this
     * screen.
     */
    @Override
    public void onPostEdited(PostModel post) {
        EventBus.getDefault().post(new PostDeletedEvent(post));
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message, false);
    }

    /**
     * INVISIBLE keeps Done's space in the layout while the spinner shows; hideLoading reverses
     * each step.
     */
    @Override
    public void showLoading() {
        editCaption.setEnabled(false);
        viewTags.setEnabled(false);
        Done.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        editCaption.setEnabled(true);
        viewTags.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        Done.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    public void Location() {
        ActivityLauncher.launchSearchCity(this);
    }

    /**
     * Passes the presenter's current tagged list to the picker; the result returns as a
     * TaggedPeopleEvent.
     */
    public void TagPeople() {
        ActivityLauncher.launchTagPeople(this, presenter.getTaggedPeople());
    }
}
