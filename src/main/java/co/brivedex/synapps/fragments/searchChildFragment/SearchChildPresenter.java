/*
 * Loads the wall for one user id and reports it to a SearchChildView. loadUsers shows progress,
 * runs the request on the io scheduler and delivers the result on the main thread. Progress is
 * hidden on both success and failure. Each subscription is added to a CompositeDisposable, which
 * dispose clears.
 */
package co.brivedex.synapps.fragments.searchChildFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.feed.FeedResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class SearchChildPresenter {
    private final ApiService dataManager;
    private final SearchChildView view;
    /**
     * The fragment passes in the id it read from its ID_KEY argument.
     */
    private final int userId;
    private CompositeDisposable disposable;

    SearchChildPresenter(ApiService dataManager, SearchChildView view, int userId) {
        this.dataManager = dataManager;
        this.view = view;
        this.userId = userId;
        disposable = new CompositeDisposable();
    }

    void loadUsers() {
        view.showProgress();

        dataManager.getUserWall(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<FeedResponse>() {
                    @Override
                    protected void onSuccess(FeedResponse model) {
                        view.hideProgress();

                        // A response flagged as an error shows its message. A successful one with
                        // null data only hides progress.
                        if (model.isError())
                            view.showMessage(model.getMessage());
                        else if (model.getData() != null)
                            view.showUsers(model.getData());
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.hideProgress();
                        view.showError(throwable.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets dispose cancel a request still in
                        // flight. A disposed composite disposes any new subscription at once, so
                        // loadUsers after dispose delivers nothing.
                        disposable.add(d);
                    }
                });
    }

    void dispose() {
        disposable.dispose();
    }
}
