/*
 * Sends the delete-comment request and maps its outcome onto DeleteCommentView. The call is
 * subscribed on the io scheduler and observed on the Android main thread, so the view callbacks
 * run on the UI thread. Each subscription goes into a CompositeDisposable that dispose() clears
 * when the dialog's view is destroyed.
 */
package co.brivedex.synapps.deletecomment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.BaseResponseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DeleteCommentPresenter {
    private final DeleteCommentView view;
    private final ApiService service;
    /**
     * Once disposed, a CompositeDisposable immediately disposes anything added later, so after
     * dispose() this presenter cannot start a working request.
     */
    private CompositeDisposable disposables;

    /**
     * The dialog passes itself as the view.
     */
    DeleteCommentPresenter(ApiService service, DeleteCommentView sView) {
        this.service = service;
        this.view = sView;
        this.disposables = new CompositeDisposable();
    }

    public void dispose() {
        disposables.dispose();
    }

    void deleteComment(int postId, int commentId) {
        service.deleteComment(postId, commentId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel response) {
                        // A response with the error flag set is a refusal by the server: its
                        // message goes to onSuccess. Only a clear flag reports the comment as
                        // deleted.
                        if (response.isError()) {
                            view.onSuccess(response.getMessage());
                        } else {
                            view.onCommentDeleted();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        // Any failure of the stream ends here. The dialog shows its own fixed text
                        // and does not use this message.
                        view.onError(throwable.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering the disposable lets dispose() cancel a request that is still
                        // in flight.
                        disposables.add(disposable);
                    }
                });
    }
}
