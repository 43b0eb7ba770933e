/*
 * Lets the user add a profile picture by camera or gallery, asking for the matching runtime
 * permission first, or skip ahead to the location step. Button clicks arrive through
 * RegisterPickerPicture_ViewBinding. Permission requests run through RxPermissions, their
 * subscriptions are kept in one CompositeDisposable, and a grant opens EasyImage. The picked or
 * captured file comes back in onActivityResult, where EasyImage hands it to the callbacks.
 * onCreate must create rxPermissions and disposables before any button can request a permission.
 */
package co.brivedex.synapps.activities.registerPickerPicture;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.Configuration;

/**
 * Asks for permissions, then takes a photo or picks one from the gallery and passes the first file
 * to the cropper. Skip goes straight to the location step.
 */
public class RegisterPickerPicture extends BaseActivity {


    /**
     * Created in onCreate and used for both permission requests.
     */
    private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
    /**
     * Holds every permission subscription so that onDestroy can cancel them all at once.
     */
    private CompositeDisposable disposables;


    /**
     * Copies of taken and picked images go into a public gallery folder named after the app, and
     * multiple selection is turned off so the gallery returns one image.
     */
    private void configureEasyImage() {
        Configuration builder = EasyImage.configuration(this);
        builder.setImagesFolderName(getResources().getString(R.string.app_name));
        builder.setCopyTakenPhotosToPublicGalleryAppFolder(true);
        builder.setCopyPickedImagesToPublicGalleryAppFolder(true);
        builder.setAllowMultiplePickInGallery(false);
    }


    private void openCamera() {
        EasyImage.openCamera(this, 0);
    }

    private void openGallery() {

        EasyImage.openGallery(this, 0);
    }


    private void requestCameraPermission() {
        // The callback runs with granted true only if the camera permission is granted. A denial
        // does nothing and shows no message.
        disposables.add(rxPermissions.request(new String[]{Manifest.permission.CAMERA}).subscribe(granted -> {
            if (granted) {
                openCamera();
            }
        }));
    }

    private void requestGalleryPermission() {
        // Both storage permissions must be granted before the gallery opens. If either is refused,
        // nothing happens.
        disposables.add(rxPermissions.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}).subscribe(granted -> {
            if (granted) {
                openGallery();
            }
        }));
    }


    public void OnCamera() {

        requestCameraPermission();
    }

    public void OnGallery() {


        requestGalleryPermission();

    }

    public void Skip() {

        ActivityLauncher.launchSubmitMyLocation(RegisterPickerPicture.this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // EasyImage reads the result and calls exactly one of the callbacks below for its own
        // requests.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();

            }

            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {


                // Only the first file is used, which matches the single-pick setting in
                // configureEasyImage.
                File photoFile = imageFiles.get(0);


                ActivityLauncher.launchImageCropper(RegisterPickerPicture.this, photoFile, true);

            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {

                // A cancelled camera capture leaves an empty file behind
                if (source == EasyImage.ImageSource.CAMERA) {
                    // EasyImage reports the file of the cancelled capture, and deleting it leaves
                    // no empty photo in storage. A null result is skipped.
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(RegisterPickerPicture.this);

                    if (photoFile != null)
                        photoFile.delete();
                }

            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reigster_picker_picture);
        ButterKnife.bind(this);
        // Both objects must exist before any click can reach OnCamera or OnGallery, since the
        // request methods use them directly.
        rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        disposables = new CompositeDisposable();
        configureEasyImage();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops any pending permission result from opening the camera or gallery
        // on a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }
}
