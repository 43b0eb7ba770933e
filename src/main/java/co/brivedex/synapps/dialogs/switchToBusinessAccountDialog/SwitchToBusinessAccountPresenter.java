/*
 * Sends the switch request through ApiService on an io thread, delivers the result on the Android
 * main thread, and drives the view's loading, success, message and error callbacks. Each
 * subscription goes into one CompositeDisposable, so dispose cancels pending requests together.
 */
package co.brivedex.synapps.dialogs.switchToBusinessAccountDialog;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.EditProfileUpdateResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

class SwitchToBusinessAccountPresenter {
    private final ApiService repository;
    private final SwitchToBusinessAccountView view;
    /**
     * Once disposed, a CompositeDisposable disposes anything added later at once, so requests
     * started after dispose never report back.
     */
    private CompositeDisposable disposables;

    SwitchToBusinessAccountPresenter(ApiService repository, SwitchToBusinessAccountView view) {
        this.repository = repository;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    void dispose() {
        disposables.dispose();
    }

    void sendSwitchRequest(String businessType, String phoneNumber, String address) {
        // showLoading runs before subscribing, and both outcomes call hideLoading first, so the
        // form is re-enabled whatever the result.
        view.showLoading();
        repository.switchToBusinessAccount(businessType, phoneNumber, address).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).serialize().subscribe(new BaseObserver<EditProfileUpdateResponse>() {
            @Override
            protected void onSuccess(EditProfileUpdateResponse response) {
                view.hideLoading();
                // A failed response whose message is null hides the loading state and shows
                // nothing else.
                if (!response.isError()) {
                    view.onSwitchSuccess(response.getData());
                } else if (response.getMessage() != null) {
                    view.showMessage(response.getMessage());
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                view.hideLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // The Disposable is kept here so dispose, called from the dialog's onDestroyView,
                // can cancel this request.
                disposables.add(d);
            }
        });
    }
}
