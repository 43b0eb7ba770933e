/*
 * Loads the user's activity through getUserActivity on the io scheduler and reports the result on
 * the main thread through MyLikesView. Every load's Disposable goes into one CompositeDisposable,
 * which dispose() ends.
 */
package co.brivedex.synapps.fragments.myLikesFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.profile.UserProfileResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class MyLikesPresenter {

    private final ApiService api;
    private final MyLikesView view;
    private CompositeDisposable disposables;

    MyLikesPresenter(ApiService api, MyLikesView view) {
        this.api = api;
        this.view = view;

        disposables = new CompositeDisposable();
    }

    /**
     * Each call starts a new request. A refresh during a running load leads to two requests, and
     * both report to the view.
     */
    void loadLikes() {
        view.showLoading();

        api.getUserActivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<UserProfileResponse>() {
                    @Override
                    protected void onSuccess(UserProfileResponse response) {

                        // Loading is hidden before the error check, so the indicators are cleared
                        // on every success path.
                        view.hideLoading();

                        if (response.isError())
                            view.showMessage(response.getMessage());
                        else {
                            // Null data shows nothing, so the list keeps its previous items.
                            if (response.getData() != null)
                                view.showLikes(response.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideLoading();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // After dispose(), a Disposable added here is disposed at once, so later
                        // loads never reach the view.
                        disposables.add(d);
                    }
                });
    }

    void dispose() {
        disposables.dispose();
    }
}
