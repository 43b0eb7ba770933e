/*
 * Shows an image file named by the intent inside a CropImageLayout and uploads the cropped result
 * as the profile photo. Pressing Submit asks the layout to crop. The layout then calls onCropped
 * with the cropped Uri, which hands a File to PhotoUploadPresenter. The presenter drives the
 * ImageCropperView callbacks here to lock the screen while the upload runs and to report the
 * outcome. The fromRegister extra decides whether success and back lead on through registration or
 * simply return.
 */
package co.brivedex.synapps.activities.imageCircleCropper;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.toast.ToastHelper;
import co.brivedex.synapps.events.RefreshEvent;

import com.ruily.crop.CropImageLayout;

import java.io.File;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public class ImageCircleCropper extends BaseActivity implements ImageCropperView, CropImageLayout.OnCropListener {

    private PhotoUploadPresenter presenter;

    CropImageLayout Cropper;
    AppCompatButton Submit;
    ProgressBar progressBar;
    AppCompatButton secondSub;
    /**
     * Read from the extras in setupViews; getBoolean yields false when the key is absent.
     */
    private boolean fromRegister;

    ApiService apiService;
    Retrofit retrofit;


    @SuppressWarnings("Convert2MethodRef")
    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        // The intent must carry an "imageFile" path and extras, otherwise the File constructor or
        // requireNonNull throws here.
        File file = new File(getIntent().getStringExtra("imageFile"));
        fromRegister = Objects.requireNonNull(getIntent().getExtras()).getBoolean("fromRegister");
        Cropper.setImageUri(Uri.fromFile(file));

        // Shrinks both buttons to 90% while Submit is held and restores them on release. Returning
        // false leaves the event unconsumed, so the click listener still calls Submit().
        Submit.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.setScaleX(0.9f);
                view.setScaleY(0.9f);
                secondSub.setScaleX(0.9f);
                secondSub.setScaleY(0.9f);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                secondSub.setScaleX(1f);
                secondSub.setScaleY(1f);
            }
            return false;
        });
    }

    public void Submit() {
        Cropper.crop(this);
    }

    //interface of presentor
    @Override
    public void hideLoading() {
        Cropper.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        Submit.setVisibility(View.VISIBLE);
        secondSub.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCropped(Uri uri) {
        // Throws if the cropped Uri has no path, since the upload reads the cropped file from that
        // path.
        presenter.uploadProfilePhoto(new File(Objects.requireNonNull(uri.getPath())));
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToast(this, msg, false);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    @Override
    public void showLoading() {
        // Disabling the cropper and hiding both buttons while the upload runs keeps a second crop
        // or submit from starting; hideLoading reverses each step.
        Cropper.setEnabled(false);
        secondSub.setVisibility(View.INVISIBLE);
        Submit.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUploadSuccess() {
        // The registration flow continues to the location step. Otherwise a RefreshEvent goes out
        // and this screen closes.
        if (fromRegister) ActivityLauncher.launchSubmitMyLocation(this);
        else {
            EventBus.getDefault().post(new RefreshEvent());
            finish();
        }
    }

    @Override
    public void onError() {
        ToastHelper.showToast(this, getResources().getString(R.string.cantConvert), false);

    }

    @Override
    public void onBackPressed() {
        // In the registration flow, back opens the picture picker step instead of the default back
        // behaviour.
        if (fromRegister)
            ActivityLauncher.launchRegisterPickerPicture(this);
        else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);
        // Needs apiService, so the injection on the line above must come first.
        presenter = new PhotoUploadPresenter(apiService, this);

        setContentView(R.layout.activity_image_circle_cropper);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it uses the bound Cropper, Submit and secondSub
        // fields.
        setupViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending upload subscription so its callbacks do not reach this destroyed
        // screen.
        presenter.release();
    }


}
