/*
 * Loads the users who follow one user and passes the result to a ShowFollowersView. loadFollowers
 * turns on the spinner, runs the service call on an I/O scheduler and receives the outcome on the
 * Android main thread. In both the success and the failure case the spinner is hidden first, and
 * then data, a server message or an error is shown.
 */
package co.brivedex.synapps.fragments.showFollowersFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.base.RequestController;
import co.brivedex.synapps.models.UserListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class ShowFollowersPresenter extends RequestController {

    private final ShowFollowersView view;
    private final int userId;

    ShowFollowersPresenter(ApiService service, ShowFollowersView view, int userId) {
        this.service = service;
        this.view = view;
        this.userId = userId;
    }

    void loadFollowers() {
        view.showProgress();
        // Because results are observed on the main thread, the view callbacks below can touch
        // widgets directly.
        service.getFollowers(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<UserListResponse>() {

                    @Override
                    protected void onSuccess(UserListResponse response) {
                        view.hideProgress();
                        // A response flagged as an error shows its own message. A response without
                        // the error flag but with null data only hides the spinner.
                        if (response.isError()) {
                            view.showMessage(response.getMessage());
                        } else if (response.getData() != null) {
                            view.showFollowers(response.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideProgress();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Every subscription's Disposable is recorded in disposables as soon as it
                        // is made.
                        disposables.add(disposable);
                    }
                });


    }
}
