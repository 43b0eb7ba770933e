/*
 * Loads a post's likers and feeds the outcome to a ShowLikerView. It keeps the view and post id,
 * uses the service field it inherits from RequestController, and adds each subscription to the
 * inherited disposables.
 */
package co.brivedex.synapps.fragments.likerFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.base.RequestController;
import co.brivedex.synapps.models.UserListResponse;

import io.reactivex.disposables.Disposable;

class ShowLikerPresenter extends RequestController {

    private final ShowLikerView view;
    private final int postId;

    ShowLikerPresenter(ApiService repository, ShowLikerView view, int postId) {
        this.service = repository;
        this.view = view;
        this.postId = postId;
    }

    void loadLikers() {
        view.showProgress();
        // The request runs on an IO-scheduler thread, and its result is delivered on the Android
        // main thread so the callbacks can update views.
        service.getPostLikes(postId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<UserListResponse>() {
                    @Override
                    protected void onSuccess(UserListResponse response) {
                        view.hideProgress();
                        // Progress is hidden first on every outcome. A response flagged as an
                        // error shows its message; otherwise, data that is null shows nothing at
                        // all.
                        if (response.isError())
                            view.showMessage(response.getMessage());
                        else if (response.getData() != null)
                            view.showLikers(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideProgress();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }


}
