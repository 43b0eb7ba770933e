/*
 * Sends a promote request for one post id on the IO scheduler and reports the outcome to a
 * PromotePostView on the main thread. Each subscription is tracked in a CompositeDisposable, so
 * dispose() can cancel it.
 */
package co.brivedex.synapps.promotepost;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.BaseResponseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PromotePostPresenter {

    private final ApiService dataManager;
    private final PromotePostView view;
    private CompositeDisposable disposables;

    PromotePostPresenter(ApiService dataManager, PromotePostView view) {
        this.dataManager = dataManager;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    public void dispose() {
        // The disposed composite also disposes anything added later, so a promote() started after
        // this is cancelled when it subscribes.
        disposables.dispose();
    }

    void promote(int postId) {
        // The values 3 and 0 are sent unchanged on every call, and only postId varies. For
        // promote(42), an unflagged response ends in view.onPromoted(42).
        dataManager
                .promotePost(postId, 3, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel response) {
                        // A flagged response shows its server message through showSuccess. The
                        // post id is reported only when isError() is false.
                        if (response.isError()) {
                            view.showSuccess(response.getMessage());
                        } else {
                            view.onPromoted(postId);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The request is registered as soon as it subscribes, before any result,
                        // which is what lets dispose() cancel it.
                        disposables.add(d);
                    }
                });
    }
}
