/*
 * Screen callbacks that PhotoUploadPresenter calls around a profile photo upload.
 */
package co.brivedex.synapps.activities.imageCircleCropper;

public interface ImageCropperView {
    void hideLoading();

    void showMessage(String message);

    void showErrorMessage(String message);

    void showLoading();

    void onUploadSuccess();
}
