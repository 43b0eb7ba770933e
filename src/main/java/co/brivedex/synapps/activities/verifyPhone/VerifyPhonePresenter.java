/*
 * Runs the verify-phone logic for a VerifyPhoneView: it sends the entered code or a resend request
 * to ApiService and drives the 60-second resend countdown. Requests run on the io scheduler and
 * report on the main thread. Each subscription goes into one CompositeDisposable, which dispose
 * clears together with the timer. Each request shows a loading state first, and its success and
 * failure callbacks both hide that state before reporting the outcome.
 */
package co.brivedex.synapps.activities.verifyPhone;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.models.BaseResponseModel;
import co.brivedex.synapps.models.LoginResponse;

import io.reactivex.disposables.CompositeDisposable;

class VerifyPhonePresenter {

    private final ApiService apiService;

    private final VerifyPhoneView view;

    private CompositeDisposable disposables;

    private CountDownTimer timer;

    VerifyPhonePresenter(ApiService apiService, VerifyPhoneView view) {
        this.apiService = apiService;
        this.view = view;
        disposables = new CompositeDisposable();
        createTimer();
    }

    private void createTimer() {
        // 60000 ms in total with a 1000 ms interval, so onTick fires about once a second with the
        // time left, and onFinish switches to the resend link.
        timer = new CountDownTimer(60000, 1000) {

            @Override
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                view.showCountdown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                view.showResendButton();
            }
        };
    }

    /**
     * Call this once the view is gone. Any request subscribed after this is disposed as soon as it
     * is added, because a disposed CompositeDisposable disposes new entries.
     */
    void dispose() {
        timer.cancel();
        disposables.dispose();
    }

    void verifyCode(String id, String code, String FCMToken) {
        view.showLoading();
        apiService.verifyMobileCode(id, code, FCMToken, "Android")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<LoginResponse>() {

                    @Override
                    protected void onSuccess(LoginResponse model) {
                        view.hideLoading();
                        // An error flag shows the server message. Otherwise the access token is
                        // passed on only when data is present; a reply with no data just ends
                        // loading.
                        if (model.isError())
                            view.showMessage(model.getMessage());
                        else if (model.getData() != null)
                            view.onCodeVerified(model.getData().getAccessToken());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        view.hideLoading();
                        view.showError(t.getMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Resends to the phone number from SessionStore. A non-error reply goes to onCodeRejected, which
     * restarts the countdown.
     */
    void sendCode() {
        view.showResendLoading();
        apiService.sendMobileCode(SessionStore.getPhone())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {

                    @Override
                    protected void onSuccess(BaseResponseModel model) {
                        view.hideResendLoading();
                        // On an error flag the countdown is not restarted, so the link that
                        // hideResendLoading just showed stays available.
                        if (model.isError())
                            view.showMessage(model.getMessage());
                        else
                            view.onCodeRejected(model.getMessage());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        view.hideResendLoading();
                        view.showError(t.getMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    void startTimer() {
        // Starting the timer and swapping the link for the counter text happen together; the
        // counter text gets its first value on the first tick.
        timer.start();
        view.showCountdownText();
    }
}
