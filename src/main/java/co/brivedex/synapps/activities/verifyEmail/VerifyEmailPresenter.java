/*
 * Logic behind the email-code screen: a one-minute countdown that ends by showing the resend link,
 * a call that verifies the code, and a call that asks for the code again. Each network call first
 * updates the view, runs on the io scheduler, answers on the main thread and registers its
 * Disposable with dispose(). The constructor creates the timer once, and each startTimer reuses
 * it. dispose() must run when the view goes away, because the timer and the callbacks hold the
 * view.
 */
package co.brivedex.synapps.activities.verifyEmail;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.models.BaseResponseModel;
import co.brivedex.synapps.models.LoginResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class VerifyEmailPresenter {

    private final ApiService userRepository;
    private final VerifyEmailView view;
    private CompositeDisposable disposables;
    private CountDownTimer countDownTimer;

    VerifyEmailPresenter(ApiService userRepository, VerifyEmailView view) {
        this.userRepository = userRepository;
        this.view = view;
        this.disposables = new CompositeDisposable();

        createTimer();
    }

    private void createTimer() {
        // 60,000 ms in total with a tick every 1,000 ms, so the counter steps down about once a
        // second until onFinish.
        countDownTimer = new CountDownTimer(60000L, 1000L) {

            @Override
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                view.updateCounter(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                view.showResendButton();
            }
        };
    }

    /**
     * Cancels the countdown and disposes the network subscriptions added in onSubscribe.
     */
    void dispose() {
        // Cancelling stops the pending ticks and onFinish, so they no longer call a view that is
        // gone.
        countDownTimer.cancel();
        disposables.dispose();
    }

    void verifyCode(String email, String code, String firebaseToken) {
        view.showLoading();

        // The platform goes to the server as the fixed string "Android", together with the email,
        // the code and the Firebase token.
        userRepository.verifyEmailCode(email, code, firebaseToken, "Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<LoginResponse>() {
                    @Override
                    protected void onSuccess(LoginResponse loginResponse) {
                        view.hideLoading();

                        // An error response shows its message. Otherwise, present data yields the
                        // access token. An error-free response with null data only hides the
                        // loading state.
                        if (loginResponse.isError())
                            view.showMessage(loginResponse.getMessage());
                        else if (loginResponse.getData() != null) {
                            view.onVerificationSuccess(loginResponse.getData().getAccessToken());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideLoading();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable here lets dispose() cut off this request, so its
                        // callbacks don't reach the view afterwards.
                        disposables.add(d);
                    }
                });
    }

    void resendCode() {
        view.showResendProgress();

        userRepository.sendEmailCode(SessionStore.getEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel baseResponseModel) {
                        view.hideResendProgress();

                        // A non-error response goes to onVerificationFailed, which in VerifyEmail
                        // shows the message and restarts the countdown. hideResendProgress runs
                        // first, so the input is enabled again before that.
                        if (baseResponseModel.isError())
                            view.showMessage(baseResponseModel.getMessage());
                        else
                            view.onVerificationFailed(baseResponseModel.getMessage());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideResendProgress();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    void startTimer() {
        // start counts down from the full 60 seconds; showCounter then swaps the resend link for
        // the counter.
        countDownTimer.start();
        view.showCounter();
    }
}
