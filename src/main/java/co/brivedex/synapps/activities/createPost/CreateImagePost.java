/*
 * Lets the user caption, tag and locate a bitmap and post it through a CreatePostPresenter, which
 * reports back through the CreatePostView callbacks. onCreate injects services, registers with
 * EventBus, builds the presenter, binds views and shows the bitmap held by App. The tag and
 * location screens answer with EventBus events that update the presenter and the labels. Share
 * requests storage permissions and only then hands the bitmap and caption to the presenter. Its
 * callbacks toggle progress, show toasts, or broadcast the new post and close the screen.
 */
package co.brivedex.synapps.activities.createPost;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.toast.ToastHelper;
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

import retrofit2.Retrofit;

public class CreateImagePost extends AppCompatActivity implements CreatePostView {
    /**
     * Fields left package-private are written from outside this class: the views by the view
     * binding, and the three services by the members injector.
     */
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
     * Read from App once in loadImage and reused by submitImage, so the posted bitmap is the one
     * shown.
     */
    private Bitmap image;

    @SuppressLint("CheckResult")
    private void loadImage() {
        image = App.getInstance().getBitmap();
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.centerCrop();
        requestManager
                .load(image)
                .apply(options)
                .into(imageView);
        updateTagCount();
    }

    /**
     * RxPermissions emits true only when both permissions are granted; on a denial nothing is
     * submitted and no message appears.
     */
    private void checkPermissionAndShare() {
        presenter.getDisposables().add(rxPermissions
                .request(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        // requireNonNull throws if the editor returns null text; an empty caption
                        // is sent as an empty string.
                        presenter.submitImage(image, Objects.requireNonNull(Description.getText()).toString());
                    }
                }));
    }

    /**
     * For a count of 3, CountFormatter's result fills the peopleTagged format string.
     */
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
     * While uploading, the caption is locked and Share is hidden; INVISIBLE keeps Share's space
     * and stops it taking taps, so a second submit can't start.
     */
    @Override
    public void showProgress() {
        Description.setEnabled(false);
        Share.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Both events are posted before finish so other screens can clear their search and show the
     * new post.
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

    /**
     * Order matters: injection sets repository before the presenter takes it, and binding sets the
     * views that loadImage and updateTagCount use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);
        EventBus.getDefault().register(this);

        presenter = new CreatePostPresenter(this, repository, this);

        setContentView(R.layout.activity_create_image_post);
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
     * Delivered on the main thread because it writes locationName; the setting's id is passed to
     * setPostType.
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

    @Override
    public void hideProgress() {
        Description.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        Share.setVisibility(View.VISIBLE);
    }
}
