/*
 * Sends a chosen map position to the server as a location update and reports progress and the
 * outcome back through LocationView. sendLocation builds text/plain parts from the coordinates and
 * the stored profile username, runs the call on the io scheduler and handles the result on the
 * Android main thread. Every subscription is kept in one CompositeDisposable, so the owner must
 * call dispose() when its view goes away.
 */
package co.brivedex.synapps.activities.registerLocation;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.models.EditProfileUpdateResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LocationPresenter {

    private final ApiService apiService;

    private final LocationView view;

    /**
     * Collects each request's Disposable; once disposed, the composite also disposes anything
     * added to it afterwards.
     */
    private CompositeDisposable disposables;

    LocationPresenter(ApiService apiService, LocationView view) {
        this.apiService = apiService;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    private RequestBody createRequestBody(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }


    public void dispose() {
        disposables.dispose();
    }

    void sendLocation(
            double lat,
            double lng) {

        // Double.toString gives the part's text, so a latitude of 35.7 is sent as "35.7".
        RequestBody _lat = createRequestBody(Double.toString(lat));

        RequestBody _lng = createRequestBody(Double.toString(lng));

        RequestBody _token = createRequestBody(SessionStore.getProfileUsername());

        // Progress is shown before subscribing, and both callbacks below hide it again.
        view.showProgress();

        apiService.updateLocation(
                _token,
                _lat,
                _lng
        ).subscribeOn(
                io.reactivex.schedulers.Schedulers.io()
        ).observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).serialize().subscribe(new BaseObserver<EditProfileUpdateResponse>() {
            @Override
            protected void onSuccess(EditProfileUpdateResponse response) {

                view.hideProgress();

                if (response.isError()) {
                    view.showMessage(response.getMessage());
                } else {

                    // A non-error response without data hides progress but leaves the session and
                    // the screen unchanged.
                    if (response.getData() != null) {

                        SessionStore.setProfile(
                                response.getData().getProfile_photo(),
                                response.getData().getUsername());


                        view.onProfileSaved(response.getData());
                    }

                }
            }

            @Override
            protected void onFailure(Throwable e) {
                view.hideProgress();
                view.showError(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering here lets dispose() cancel an in-flight call so no callback reaches
                // a destroyed view.
                disposables.add(d);
            }
        });
    }
}
