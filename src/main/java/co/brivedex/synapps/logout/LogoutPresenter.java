/*
 * Sends the logout request on the IO scheduler and hands the outcome to a LogoutView on the main
 * thread. Subscriptions go into a CompositeDisposable that dispose() ends. Once it is disposed, a
 * later logout() is cancelled as soon as it subscribes.
 */
package co.brivedex.synapps.logout;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.BaseResponseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LogoutPresenter {

    private final ApiService dataManager;
    private final LogoutView view;
    private CompositeDisposable disposables;

    LogoutPresenter(ApiService dataManager, LogoutView view) {
        this.dataManager = dataManager;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    void logout() {
        dataManager
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel response) {
                        // Only a response with isError() false calls onLogout(), which in
                        // LogoutFragment dismisses the dialog and then calls
                        // ActivityLauncher.launchLogin. A flagged response only has its message
                        // toasted through showSuccess.
                        if (response.isError()) {
                            view.showSuccess(response.getMessage());
                        } else {
                            view.onLogout();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered before any result, so dispose() can stop a
                        // request still in flight.
                        disposables.add(d);
                    }
                });
    }

    public void dispose() {
        // Call this from the view's teardown. It cancels a pending request so that no callback
        // reaches a fragment whose view is gone.
        disposables.dispose();
    }
}
