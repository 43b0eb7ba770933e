/*
 * Issues the delete-post request and turns its outcome into DeletePostView calls. Work is
 * subscribed on the io scheduler and observed on the Android main thread. Each subscription joins
 * a CompositeDisposable that dispose() clears when the dialog's view goes away.
 */
package co.brivedex.synapps.deletepost;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.BaseResponseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DeletePostPresenter {
    private final DeletePostView view;
    private final ApiService service;
    /**
     * After dispose(), anything added to this container is disposed at once, so the presenter is
     * single-use.
     */
    private CompositeDisposable disposables;

    /**
     * The dialog passes itself as the view.
     */
    DeletePostPresenter(ApiService service, DeletePostView sView) {
        this.service = service;
        this.view = sView;
        this.disposables = new CompositeDisposable();
    }

    public void dispose() {
        disposables.dispose();
    }

    void deletePost(int postId) {
        service.deletePost(postId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel response) {
                        // A set error flag means the server refused the delete: its message goes
                        // to onSuccess. Only a clear flag reports the post as deleted.
                        if (response.isError()) {
                            view.onSuccess(response.getMessage());
                        } else {
                            // postId is the captured method argument, so the reported id always
                            // matches the request.
                            view.onPostDeleted(postId);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        // Any stream failure arrives here. The dialog replaces this message with a
                        // fixed string.
                        view.onError(throwable.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Adding the disposable is what lets dispose() cancel an in-flight
                        // request.
                        disposables.add(disposable);
                    }
                });
    }
}
