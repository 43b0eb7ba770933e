/*
 * Runs the comment requests for one post and passes the results to a CommentsView. Each request is
 * subscribed on the io scheduler and observed on the Android main thread, where the view is
 * updated. loadComments and submitComment add their subscriptions to one CompositeDisposable,
 * which dispose() cancels when the screen ends. likeComment and unlikeComment ignore their
 * outcome.
 */
package co.brivedex.synapps.fragments.commentsFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.BaseResponseModel;
import co.brivedex.synapps.models.CommentListResponseModel;
import co.brivedex.synapps.models.ObjectResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class CommentsPresenter {
    private final CommentsView view;
    private final ApiService service;
    /**
     * Fixed at construction; every request in this class targets this post.
     */
    private final int postId;
    /**
     * Collects the subscriptions of loadComments and submitComment; once disposed, any disposable
     * added later is disposed at once, so a request started after dispose() is cancelled
     * immediately.
     */
    private CompositeDisposable disposables;

    CommentsPresenter(ApiService service, CommentsView view, int postId) {
        this.service = service;
        this.view = view;
        this.postId = postId;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Shows the loading state. On success it hides it and either shows the response message when
     * isError is set or hands a non-null comment list to showComments; a null list leaves the view
     * unchanged. A failed request hides loading and passes the throwable's message to showError.
     */
    void loadComments() {
        view.showLoading();
        service.getPostComments(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<CommentListResponseModel>() {
                    @Override
                    protected void onSuccess(CommentListResponseModel model) {
                        view.hideLoading();
                        if (model.isError())
                            view.showMessage(model.getMessage());
                        else {
                            if (model.getComments() != null) {
                                view.showComments(model.getComments());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable message) {
                        view.hideLoading();
                        view.showError(message.getMessage());

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the subscription here is what lets dispose() cancel a request
                        // still in flight.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Sends the text with a fixed third argument of 0. The submit spinner is hidden on every
     * outcome; a response with isError set passes its message to showSubmitSuccess, and otherwise
     * a non-null returned comment is appended through addComment.
     */
    void submitComment(String comment) {
        view.showSubmitLoading();
        service.addComment(postId, comment, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<ObjectResponse>() {
                    @Override
                    protected void onSuccess(ObjectResponse model) {
                        view.hideSubmitLoading();
                        if (model.isError())
                            view.showSubmitSuccess(model.getMessage());
                        else {
                            if (model.getData() != null) {
                                view.addComment(model.getData());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable message) {
                        view.hideSubmitLoading();
                        view.showSubmitError(message.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Fire-and-forget: no view update happens on success or failure, and since onSubscribe does
     * not add the disposable, dispose() does not cancel this request.
     */
    void likeComment(int commentId) {
        service.likeComment(postId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel model) {

                    }

                    @Override
                    protected void onFailure(Throwable message) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Works like likeComment, with the same uncancelled subscription.
     */
    void unlikeComment(int commentId) {
        service.unlikeComment(postId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel model) {

                    }

                    @Override
                    protected void onFailure(Throwable message) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    void dispose() {
        disposables.dispose();
    }
}
