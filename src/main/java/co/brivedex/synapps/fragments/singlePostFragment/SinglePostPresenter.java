/*
 * Loads one post by id and reports the result to a SinglePostView. Each request's subscription is
 * kept in a CompositeDisposable that dispose() cancels. loadPost may be called again for
 * refreshes, and each call adds another subscription.
 */
package co.brivedex.synapps.fragments.singlePostFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActionDispatcher;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.PostResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

class SinglePostPresenter extends ActionDispatcher {
    private final SinglePostView view;
    private final int postId;
    private CompositeDisposable disposables;

    SinglePostPresenter(final ApiService service, final SinglePostView view, final int postId) {
        // service is inherited from ActionDispatcher, which also supplies the numbered send
        // actions the views call.
        this.service = service;
        this.view = view;
        this.postId = postId;
        disposables = new CompositeDisposable();
    }

    void loadPost() {
        // Shown before the request starts; onSuccess and onFailure both call hideProgress first.
        view.showProgress();

        // The request runs on the io scheduler and its result arrives on the Android main thread,
        // where the view can touch widgets.
        service.getPost(postId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<PostResponse>() {
                    @Override
                    protected void onSuccess(PostResponse response) {
                        view.hideProgress();
                        // An error response shows its message. A success with null data hides the
                        // progress bar and shows nothing else.
                        if (response.isError()) {
                            view.showMessage(response.getMessage());
                        } else if (response.getData() != null) {
                            view.showPost(response.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideProgress();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription lets dispose() cancel a request still in flight.
                        disposables.add(d);
                    }
                });
    }

    void dispose() {
        // A disposed CompositeDisposable disposes anything added later at once, so a loadPost
        // after this call delivers no result.
        disposables.dispose();
    }
}
