/*
 * Uploads a cropped profile photo and reports progress to an ImageCropperView. uploadProfilePhoto
 * builds a multipart request from the file and the session username. It runs
 * apiService.updateAvatar on an IO thread and delivers the result to the view on the main thread.
 * Each subscription is held in a CompositeDisposable that release disposes, which cancels any
 * upload still running.
 */
package co.brivedex.synapps.activities.imageCircleCropper;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.models.EditProfileUpdateResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PhotoUploadPresenter {

    private final ApiService apiService;

    private final ImageCropperView view;
    private CompositeDisposable disposables;


    PhotoUploadPresenter(ApiService apiService, ImageCropperView view) {
        this.apiService = apiService;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    private RequestBody createTextBody(String str) {
        // Wraps a string as a text/plain form part, as used for the username field.
        return RequestBody.create(MediaType.parse("text/plain"), str);
    }

    public void release() {
        disposables.dispose();
    }


    void uploadProfilePhoto(File file) {
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("profile_photo", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));

        RequestBody userName =
                createTextBody(SessionStore.getProfileUsername());

        // Called before subscribing so the screen stays locked for the whole request; both result
        // paths call hideLoading.
        view.showLoading();

        apiService.updateAvatar(userName, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<EditProfileUpdateResponse>() {
                    @Override
                    protected void onSuccess(EditProfileUpdateResponse response) {
                        view.hideLoading();

                        // An error response shows the server's message. A success with null data
                        // only hides the loader and does nothing else.
                        if (response.isError())
                            view.showMessage(response.getMessage());
                        else {
                            if (response.getData() != null) {
                                // Stores the returned photo and username in the session before
                                // onUploadSuccess, which may leave this screen.
                                SessionStore.setProfile(response.getData().getProfile_photo(), response.getData().getUsername());
                                view.onUploadSuccess();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideLoading();
                        view.showErrorMessage(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Once disposed, a CompositeDisposable disposes anything added later, so
                        // an upload started after release never reports back.
                        disposables.add(d);
                    }
                });
    }

}
