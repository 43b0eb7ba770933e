/*
 * Loads the signed-in user's profile and passes the result to a ProfileView. loadProfile shows
 * loading, runs getCurrentUser on the io scheduler and delivers the result on the Android main
 * thread. On success it hides loading, then either shows the server message or stores the photo
 * and username in SessionStore before calling showProfile; on failure it shows an error. Each
 * subscription goes into disposables, and dispose cancels pending requests.
 */
package co.brivedex.synapps.fragments.myProfileFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.models.EditProfileResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProfilePresenter {
    private final ApiService service;
    private final ProfileView view;
    private CompositeDisposable disposables;

    ProfilePresenter(ApiService service, ProfileView view) {
        this.service = service;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    /**
     * May be called repeatedly, for example from each swipe refresh; every call adds its own
     * subscription to disposables.
     */
    void loadProfile() {
        view.showLoading();

        service.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<EditProfileResponse>() {
                    @Override
                    protected void onSuccess(EditProfileResponse response) {
                        view.hideLoading();
                        // A server-side error ends with the message shown and the profile left
                        // unchanged.
                        if (response.isError()) {
                            view.showMessage(response.getMessage());
                        } else {
                            // A response with no error and null data hides loading but shows
                            // nothing.
                            if (response.getData()!=null){
                                // Stored before showProfile, because the fragment reads the photo
                                // and title from SessionStore while binding.
                                SessionStore.setProfile(response.getData().getProfile_photo(),response.getData().getUsername());
                                view.showProfile(response.getData());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error) {
                        view.hideLoading();
                        view.showError(error.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so dispose() can cancel a request that is still running.
                        disposables.add(disposable);
                    }
                });

    }

    /**
     * After this, the CompositeDisposable disposes anything added later, so a later loadProfile
     * still calls showLoading but never delivers a result.
     */
    public void dispose() {
        disposables.dispose();
    }
}
