/*
 * Runs the email registration request for a SignUpEmailView and turns its outcome into view calls.
 * sendEmail shows loading, performs registerWithEmail on the io scheduler, and delivers the result
 * on the Android main thread. There, loading is hidden before any message, error or success call.
 * Every subscription goes into one CompositeDisposable, so dispose cancels whatever is pending.
 */
package co.brivedex.synapps.fragments.signUpFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.EmptyResponse;

import io.reactivex.disposables.Disposable;

public class SignUpEmailPresenter {
    private io.reactivex.disposables.CompositeDisposable disposables;
    private final ApiService apiService;
    private final SignUpEmailView view;

    SignUpEmailPresenter(ApiService apiService, SignUpEmailView view) {
        this.apiService = apiService;
        this.view = view;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }


    public void dispose() {
        disposables.dispose();
    }


    void sendEmail(String email) {
        view.showLoading();
        apiService.registerWithEmail(email).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).serialize()
                .subscribe(new BaseObserver<EmptyResponse>() {
                    @Override
                    protected void onSuccess(EmptyResponse result) {
                        view.hideLoading();
                        // A response delivered to onSuccess can still report isError. In that case
                        // its message is shown and view.onSuccess is not called, so the email is
                        // not passed on.
                        if (result.isError()) {
                            view.showMessage(result.getMessage());
                        } else {
                            view.onSuccess(email);
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideLoading();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                });
    }


}
