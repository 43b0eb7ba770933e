/*
 * Presenter that sends the mobile number, both password entries and the verification code to
 * resetPassword and turns the result into calls on SubmitForgotPasswordView. The request runs on
 * the io scheduler, reports on the main thread, and is tracked so the activity can cancel it with
 * dispose.
 */
package co.brivedex.synapps.activities.SubmitForgotPassword;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.BaseResponseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

class SubmitForgotPasswordPresenter {

    private final ApiService service;
    private final SubmitForgotPasswordView view;
    /**
     * Collects request subscriptions; after dispose, any subscription added is disposed at once.
     */
    private CompositeDisposable disposables;

    SubmitForgotPasswordPresenter(ApiService service, SubmitForgotPasswordView view) {
        this.service = service;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    void dispose() {
        disposables.dispose();
    }

    void submitNewPassword(String mobile, String newPassword, String newPasswordAgain, String verifyCode) {
        // Disables the fields and hides the button before the request so the form cannot be sent
        // twice.
        view.showLoading();
        service.resetPassword(mobile, newPassword, newPasswordAgain, verifyCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel model) {
                        view.hideLoading();
                        if (model != null) {
                            // A non-error response triggers onPasswordReset, which finishes the
                            // activity; the server message is still shown after that, and for
                            // error responses too. A null model only hides the loading state.
                            if (!model.isError())
                                view.onPasswordReset();
                            view.showMessage(model.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideLoading();
                        // The activity shows a generic message rather than this text.
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the subscription is what lets dispose stop a pending reset
                        // request.
                        disposables.add(d);
                    }

                });
    }
}
