package co.brivedex.synapps.fragments.bookMarkFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.models.PostListResponseModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.a_2;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

/**
 * Page numbers pass through pageRequests, so every fetch is chained onto the single subscription
 * made in the constructor.
 */
class BookMarkPresenter {

    private final ApiService dataManager;
    private final BookMarkView view;
    private a_2 disposables;

    BookMarkPresenter(final ApiService dataManager, final BookMarkView view) {
        this.dataManager = dataManager;
        this.view = view;
        disposables = new a_2();

        // pageRequests is declared below, but as a field initializer it is assigned before this
        // body runs, so it is not null here.
        disposables.b(pageRequests
                .b()
                .d()
                .a((integer) -> {
                    // Progress is shown for each page, and fetchPage hides it when that page's
                    // response arrives.
                    view.showProgress();

                    return fetchPage(integer);
                })
                .a((response) -> {
                    // An error in the response body shows its message and drops the page.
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

    private PublishProcessor<Integer> pageRequests = PublishProcessor.create();

    // emits the response of a single page request
    private Flowable<PostListResponseModel> fetchPage(int page) {
        // Emits one response and then completes. The inner request is added to disposables, so
        // dispose() also cancels it.
        return Flowable.create((emitter) ->
                disposables.b(dataManager.getBookmarks(page)
                        .b(Schedulers.b())
                        .a(AndroidSchedulers.mainThread())
                        .d()
                        .a((response) -> {
                            view.hideProgress();

                            emitter.onNext(response);
                            emitter.onComplete();

                        }))
                , BackpressureStrategy.BUFFER
        );
    }

    void dispose() {
        disposables.dispose();
    }

    /**
     * Page numbers are not checked here. The caller decides the numbering, starting at 1.
     */
    void requestPage(int page) {
        pageRequests.onNext(page);
    }
}
