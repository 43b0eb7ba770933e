/*
 * Sends a password change request on an IO thread and turns the response into view calls on the
 * main thread. Each subscription is added to one CompositeDisposable, so dispose from the activity
 * drops pending results. The view is held until then.
 */
package co.brivedex.synapps.activities.changePassword;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.EditProfileUpdateResponse;

import okhttp3.RequestBody;
import okhttp3.MediaType;

class ChangePasswordPresenter {

    private final ApiService apiService;

    private final ChangePasswordView view;

    private io.reactivex.disposables.CompositeDisposable disposables;

    ChangePasswordPresenter(ApiService apiService, ChangePasswordView view) {
        this.apiService = apiService;
        this.view = view;

        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Wraps a value as a text/plain request part, the form the updatePassword call takes.
     */
    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    void dispose() {
        disposables.dispose();
    }

    /**
     * showLoading runs before the request starts; both result paths call hideLoading first, then
     * at most one message method.
     */
    void changePassword(String password, String passwordConfirmation) {

        view.showLoading();

        RequestBody passwordBody = toRequestBody(password);
        RequestBody confirmationBody = toRequestBody(passwordConfirmation);

        apiService.updatePassword(passwordBody, confirmationBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<EditProfileUpdateResponse>() {
                    @Override
                    protected void onSuccess(EditProfileUpdateResponse response) {
                        view.hideLoading();
                        // A null response only ends loading and shows nothing.
                        if (response != null) {

                            // A response with the error flag shows its message and keeps the
                            // screen open; otherwise showSuccess shows the message and the view
                            // closes itself.
                            if (response.isError())
                                view.showMessage(response.getMessage());
                            else
                                view.showSuccess(response.getMessage());

                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideLoading();
                        view.showError(e.getMessage());
                    }

                    // Registering the Disposable lets dispose stop delivery; adding to an already
                    // disposed CompositeDisposable disposes the new one at once.
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }

}
