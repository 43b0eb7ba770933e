/*
 * Turns page numbers into hashtag searches and feeds the results to a HashTagView. requestPage
 * pushes a number into a processor, and concatMap runs one search at a time in arrival order. Each
 * search shows progress before it starts and hides it when a result or error arrives. Error
 * responses show their message, and non-empty results go to showPosts. One CompositeDisposable
 * holds the whole pipeline, so dispose() ends it.
 */
package co.brivedex.synapps.fragments.hashTagFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.models.post.PostResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.PublishProcessor;

class HashTagPresenter {
    private final ApiService api;
    private final HashTagView view;
    private final String hashTag;
    /**
     * Entry point for page numbers; it has no buffer of its own, so a number pushed with no
     * pending demand is dropped by onBackpressureDrop below.
     */
    private PublishProcessor<Integer> pageRequests = PublishProcessor.create();
    private CompositeDisposable disposables;

    HashTagPresenter(
            ApiService api, HashTagView view, String hashTag) {
        this.api = api;
        this.view = view;
        this.hashTag = hashTag;
        this.disposables = new CompositeDisposable();
        // concatMap subscribes to the next search only after the previous one completes, so
        // results reach the view in request order and never overlap.
        this.disposables.add(this.pageRequests.toSerialized().onBackpressureDrop().concatMap(integer -> {
            view.showProgress();
            return loadPage(integer);
        }).subscribe(data ->
        {
            // An error response shows its message; otherwise posts are shown only when both the
            // outer and inner data are non-null.
            if (data.isError())
                view.showMessage(data.getMessage());
            else if (data.getData() != null && data.getData().getData() != null)
                view.showPosts(data.getData().getData());
        }));
    }

    /**
     * Wraps one search call. Progress is hidden when a response arrives, before it is passed on.
     * The inner subscription is tied to the emitter, so dispose() cancels it too.
     */
    private io.reactivex.Flowable<PostResponse> loadPage(int page) {
        return io.reactivex.Flowable.create(emitter -> emitter.setDisposable(api.searchPosts(hashTag, page).subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(data ->
        {
            view.hideProgress();
            emitter.onNext(data);
            emitter.onComplete();
        }, throwable -> {
            view.hideProgress();
            emitter.onComplete();
        })), BackpressureStrategy.BUFFER);
    }

    String getHashTag() {
        return hashTag;
    }

    /**
     * The value is the page number handed to searchPosts, for example 2 for the second page from
     * scrolling.
     */
    void requestPage(int size) {
        pageRequests.onNext(size);
    }

    /**
     * Disposing the pipeline also cancels a search in flight, through the emitter's disposable,
     * and later requestPage calls reach no subscriber.
     */
    void dispose() {
        disposables.dispose();
    }


}
