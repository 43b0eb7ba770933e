package co.brivedex.synapps.fragments.hashTagFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.models.post.PostResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.a_2;
import io.reactivex.processors.PublishProcessor;

/**
 * Turns page requests into hashtag searches and sends the results to the view.
 */
class HashTagPresenter {
    private final ApiService api;
    private final HashTagView view;
    private final String hashTag;
    private PublishProcessor<Integer> pageRequests = PublishProcessor.g();
    private a_2 disposables;

    HashTagPresenter(
            ApiService api, HashTagView view, String hashTag) {
        this.api = api;
        this.view = view;
        this.hashTag = hashTag;
        this.disposables = new a_2();
        // Each request shows progress, then loads. An error shows the server message. Posts are
        // shown only when the data and its post list are both non-null.
        this.disposables.b(this.pageRequests.b().d().a(integer -> {
            view.showProgress();
            return loadPage(integer);
        }).a(data ->
        {
            if (data.isError())
                view.showMessage(data.getMessage());
            else if (data.getData() != null && data.getData().getPosts() != null)
                view.showPosts(data.getData().getPosts());
        }));
    }

    /**
     * Wraps one search call. Progress is hidden when a response arrives, before it is passed on.
     * The inner subscription is also added to disposables, so dispose() cancels it too.
     */
    private io.reactivex.f_2<PostResponse> loadPage(int page) {
        return io.reactivex.f_2.a(emitter -> disposables.b(api.searchPosts(hashTag, page).b(io.reactivex.e0.b_2.b()).
                a(io.reactivex.y.b.a_2.a()).d().a(data ->
        {
            view.hideProgress();
            emitter.onNext(data);
            emitter.onComplete();
        })), BackpressureStrategy.BUFFER);
    }

    String getHashTag() {
        return hashTag;
    }

    /**
     * The parameter is the page number to load, not a page size.
     */
    void requestPage(int size) {
        pageRequests.onNext(size);
    }

    void dispose() {
        disposables.dispose();
    }


}
