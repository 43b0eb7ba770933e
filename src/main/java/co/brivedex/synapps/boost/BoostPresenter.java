/*
 * Runs the profile boost request on the IO scheduler and reports its outcome to a BoostView on the
 * main thread. Each subscription is added to a CompositeDisposable, so the fragment's dispose()
 * call can cancel a request still in flight.
 */
package co.brivedex.synapps.boost;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.BaseResponseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BoostPresenter {

    private final ApiService dataManager;
    private final BoostView view;
    private CompositeDisposable disposables;

    BoostPresenter(ApiService dataManager, BoostView view) {
        this.dataManager = dataManager;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    public void dispose() {
        // This is permanent: a disposed composite disposes anything added later, so a boost()
        // started after this is cancelled in its own onSubscribe.
        disposables.dispose();
    }

    void boost() {
        // observeOn moves the callbacks to the main thread, where the view's toast and dismiss
        // calls must run.
        dataManager.promoteProfile(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel response) {
                        // When isError() is true, the server's message goes to showSuccess for
                        // display. Only a false flag reports the boost as done through
                        // onBoosted().
                        if (response.isError()) {
                            view.showSuccess(response.getMessage());
                        } else {
                            view.onBoosted();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The request is registered here, before any result, which is what lets
                        // dispose() cancel it.
                        disposables.add(d);
                    }
                });
    }
}
