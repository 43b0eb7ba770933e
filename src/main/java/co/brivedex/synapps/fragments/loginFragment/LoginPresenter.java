/*
 * Sends login requests through ApiService and reports the results to LoginView. Each login method
 * calls showProgress, subscribes on the io scheduler and observes on the main thread. On any
 * outcome it calls hideProgress first, then shows the server message or an error, or passes the
 * access token to onLoginSuccess. Every subscription goes into one CompositeDisposable that
 * dispose() cancels; once disposed, it also disposes anything added later, so a login started on
 * the same presenter after dispose() is cancelled at once.
 */
package co.brivedex.synapps.fragments.loginFragment;

import android.util.Log;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.models.LoginResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter {

    private final ApiService api;
    private final LoginView view;
    /**
     * Shared by all three login methods; it holds each running request until dispose() is called.
     */
    private CompositeDisposable disposables;

    LoginPresenter(ApiService api, LoginView view) {
        this.api = api;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    public void dispose() {
        disposables.dispose();
    }

    /**
     * playerId is the Firebase instance ID token from LoginFragment, and the platform argument is
     * sent as "Android".
     */
    void loginWithEmail(String email, String password, String playerId) {
        view.showProgress();
        // serialize makes signals arrive one at a time and in order, and every callback runs on
        // the main thread, so the view can be touched directly.
        api.loginWithEmail(email, password, playerId, "Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable lets dispose() cancel this request from
                        // onDestroyView.
                        disposables.add(d);
                    }

                    @Override
                    protected void onSuccess(LoginResponse loginResponse) {
                        // Progress is hidden first on every outcome so the form becomes usable
                        // again.
                        view.hideProgress();
                        // A response with the error flag shows its message. Otherwise the profile
                        // photo and username are stored and then the token is passed on, but only
                        // when a user is present; with no user, nothing follows hideProgress.
                        if (loginResponse.isError()) {
                            view.showMessage(loginResponse.getMessage());
                        } else if (loginResponse.getData().getUser() != null) {
                            SessionStore.setProfile(loginResponse.getData().getUser().getProfilePhoto(), loginResponse.getData().getUser().getUsername());
                            view.onLoginSuccess(loginResponse.getData().getAccessToken());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideProgress();
                        // The exception message is passed on, but LoginFragment shows a fixed
                        // string instead.
                        view.showError(e.getMessage());
                    }
                });
    }


    void loginWithPhone(String phone, String password, String playerId) {
        view.showProgress();
        api.loginWithMobile(phone, password, playerId, "Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onSuccess(LoginResponse loginResponse) {
                        view.hideProgress();
                        if (loginResponse.isError()) {
                            view.showMessage(loginResponse.getMessage());
                        } else if (loginResponse.getData() != null) {
                            view.onLoginSuccess(loginResponse.getData().getAccessToken());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideProgress();
                        view.showError(e.getMessage());
                    }
                });
    }

    void loginWithUsername(String username, String password, String playerId) {

        view.showProgress();
        api.loginWithUsername(username, password, playerId, "Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onSuccess(LoginResponse loginResponse) {
                        view.hideProgress();
                        if (loginResponse.isError()) {
                            view.showMessage(loginResponse.getMessage());
                        } else if (loginResponse.getData() != null) {
                            view.onLoginSuccess(loginResponse.getData().getAccessToken());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideProgress();
                        view.showError(e.getMessage());
                        // The username path also logs the failure message under the tag onError.
                        Log.d("onError", ": " + e.getMessage());
                    }
                });

    }

}
