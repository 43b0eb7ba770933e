/*
 * Lets the user caption, tag and locate a video file and post it through a CreatePostPresenter,
 * which reports back through the CreatePostView callbacks. onCreate injects services, registers
 * with EventBus, and reads the file path, width and height from the intent. It then builds the
 * presenter, binds views and shows a preview of the file. Tag and location choices come back as
 * EventBus events that update the presenter and the labels. Share requests storage permissions and
 * only then submits the path, caption and size; the callbacks toggle progress, show toasts, or
 * broadcast the new post and close the screen.
 */
package co.brivedex.synapps.activities.createPost;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.toast.ToastHelper;
import co.brivedex.synapps.core.utils.CameraAnimation;
import co.brivedex.synapps.core.utils.CountFormatter;
import co.brivedex.synapps.core.utils.KeyboardUtils;
import co.brivedex.synapps.events.PostUpdatedEvent;
import co.brivedex.synapps.events.SearchClearedEvent;
import co.brivedex.synapps.events.SettingsEvent;
import co.brivedex.synapps.events.TaggedPeopleEvent;
import co.brivedex.synapps.models.PostModel;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.hendraanggrian.appcompat.widget.SocialEditText;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import retrofit2.Retrofit;

public class CreateVideoPost extends BaseActivity implements CreatePostView {
    CameraAnimation cameraAnimation;
    AppCompatImageView imageView;
    SocialEditText Description;
    AppCompatTextView Share;
    ProgressBar progressBar;
    AppCompatTextView countPeople;
    AppCompatTextView locationName;
    Retrofit retrofit;
    RequestManager requestManager;
    ApiService repository;
    private CreatePostPresenter presenter;
    private RxPermissions rxPermissions;
    /**
     * Set from the intent in onCreate and passed unchanged to submitVideo; width and height stay 0
     * only until then.
     */
    private String path;
    private int width = 0;
    private int height = 0;

    /**
     * Glide shows the file at path centre-cropped. This runs last in onCreate because it needs
     * requestManager, the bound views and the presenter.
     */
    @SuppressLint("CheckResult")
    private void loadImage() {
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.centerCrop();
        requestManager
                .load(path)
                .apply(options)
                .into(imageView);

        updateTagCount();
    }

    /**
     * submitVideo runs only when both storage permissions are granted, and a denial ends silently.
     * The subscription is kept with the presenter's disposables.
     */
    private void checkPermissionAndShare() {
        presenter.getDisposables().add(rxPermissions
                .request(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        presenter.submitVideo(path, Objects.requireNonNull(Description.getText()).toString(), width, height);
                    }
                }));
    }

    private void updateTagCount() {
        countPeople.setText(getResources().getString(R.string.peopleTagged, CountFormatter.format(presenter.getTaggedCount())));
    }

    public void Location() {
        ActivityLauncher.launchSearchCity(this);
    }

    public void Share() {
        checkPermissionAndShare();
    }

    public void TagPeople() {
        ActivityLauncher.launchTagPeople(this, presenter.getTaggedPeople());
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message, false);
    }

    /**
     * Locks the caption and hides Share during upload; INVISIBLE keeps Share's space and stops
     * further taps.
     */
    @Override
    public void showProgress() {
        Description.setEnabled(false);
        Share.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Posts both events before finish so other screens clear their search and show the new post.
     */
    @Override
    public void onPostCreated(PostModel post) {
        EventBus.getDefault().post(new SearchClearedEvent());
        EventBus.getDefault().post(new PostUpdatedEvent(post));
        finish();
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboard(Description);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);
        EventBus.getDefault().register(this);

        // Each extra must be Parcels-wrapped; width and height unbox into ints, so a missing one
        // throws rather than leaving 0.
        path = Parcels.unwrap(getIntent().getParcelableExtra("path"));
        width = Parcels.unwrap(getIntent().getParcelableExtra("width"));
        height = Parcels.unwrap(getIntent().getParcelableExtra("height"));

        // Built after injection, since it takes the injected repository.
        presenter = new CreatePostPresenter(this, repository, this);

        setContentView(R.layout.activity_create_video_post);
        // Must precede loadImage, which writes to imageView and countPeople.
        ButterKnife.bind(this);

        rxPermissions = new RxPermissions(this);

        loadImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bound to the switchComment toggle: checked sets privacy 0, unchecked sets 1.
     */
    void onGenderSelected(boolean isEnabled) {
        if (isEnabled) presenter.setPrivacy(0);
        else presenter.setPrivacy(1);
    }

    /**
     * Main-thread delivery lets it write locationName; the setting's id becomes the post type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSelected(SettingsEvent event) {
        presenter.setPostType(event.getSettings().getId());
        locationName.setText(event.getSettings().getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagPeopleSelected(TaggedPeopleEvent event) {
        presenter.setTaggedPeople(event.getTaggedPeople());
        updateTagCount();
    }

    /**
     * Reverses showProgress; the progress bar becomes GONE and gives up its space.
     */
    @Override
    public void hideProgress() {
        Description.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        Share.setVisibility(View.VISIBLE);
    }
}
