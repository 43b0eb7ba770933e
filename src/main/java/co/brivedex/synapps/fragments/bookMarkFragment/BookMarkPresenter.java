/*
 * Turns page numbers into bookmark requests that run one at a time. requestPage pushes a number
 * into a PublishProcessor. The pipeline built in the constructor serializes these numbers, drops
 * those arriving without downstream demand, and uses concatMap to run fetchPage for each page in
 * order, showing progress as each starts. An error response shows its message; a response with
 * posts passes them to the view. dispose() cancels both the pipeline and any in-flight page
 * request.
 */
package co.brivedex.synapps.fragments.bookMarkFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.models.PostListResponseModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

class BookMarkPresenter {

    private final ApiService dataManager;
    private final BookMarkView view;
    private CompositeDisposable disposables;

    BookMarkPresenter(final ApiService dataManager, final BookMarkView view) {
        this.dataManager = dataManager;
        this.view = view;
        disposables = new CompositeDisposable();

        disposables.add(pageRequests
                .toSerialized()
                .onBackpressureDrop()
                .concatMap((integer) -> {
                    view.showProgress();

                    return fetchPage(integer);
                })
                .subscribe((response) -> {
                    // An error response shows the server message and adds no posts.
                    if (response.isError()) {
                        view.showMessage(response.getMessage());
                        return;
                    }

                    //success
                    if (response.getData() == null || response.getData().getPosts() == null)
                        return;

                    view.showPosts(response.getData().getPosts());

                }));
    }

    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor subscribes to it, even though it appears later.
     */
    private PublishProcessor<Integer> pageRequests = PublishProcessor.create();

    // emits the response of a single page request
    private Flowable<PostListResponseModel> fetchPage(int page) {
        // Emits one response, or none if the request fails, and then completes. The inner request
        // is tied to the emitter, so dispose() also cancels it.
        return Flowable.create((emitter) ->
                emitter.setDisposable(dataManager.getBookmarks(page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe((response) -> {
                            view.hideProgress();

                            emitter.onNext(response);
                            emitter.onComplete();

                        }, (throwable) -> {
                            // Completing without emitting lets concatMap move on to the next page,
                            // so one failed request does not end the pipeline; the error itself is
                            // not shown.
                            view.hideProgress();
                            emitter.onComplete();
                        }))
                , BackpressureStrategy.BUFFER
        );
    }

    void dispose() {
        disposables.dispose();
    }

    /**
     * After dispose() there is no subscriber left, so the page number is silently dropped.
     */
    void requestPage(int page) {
        pageRequests.onNext(page);
    }
}
