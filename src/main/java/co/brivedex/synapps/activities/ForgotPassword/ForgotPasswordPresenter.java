/*
 * Presenter that sends the phone number to requestPasswordToken and turns the outcome into calls
 * on ForgotPasswordView. The request runs on the io scheduler and reports back on the main thread,
 * and each subscription is kept so the activity can cancel it through dispose.
 */
package co.brivedex.synapps.activities.ForgotPassword;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.BaseResponseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

class ForgotPasswordPresenter {

    private final ApiService service;
    private final ForgotPasswordView view;
    /**
     * Collects request subscriptions; after dispose, any subscription added is disposed at once.
     */
    private CompositeDisposable disposables;

    ForgotPasswordPresenter(ApiService service, ForgotPasswordView view) {
        this.service = service;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    void dispose() {
        disposables.dispose();
    }

    void submitPhone(String phone) {
        // Called before the request starts so the button is hidden and cannot be tapped again
        // while it runs.
        view.showLoading();
        service.requestPasswordToken(phone)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel model) {
                        view.hideLoading();
                        if (model != null) {
                            // Only a non-error response moves on to the submit screen; the server
                            // message is shown in both cases. A null model only hides the loading
                            // state.
                            if (!model.isError())
                                view.openSubmitScreen(phone);
                            view.showMessage(model.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideLoading();
                        // showError in the activity ignores this text and shows a generic message.
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the subscription is what lets dispose stop a request that is
                        // still in flight.
                        disposables.add(d);
                    }

                });
    }
}
