/*
 * Turns page numbers given to requestPage into posts requests and passes the results to a
 * PostsView. The constructor builds one pipeline on a processor. concatMap runs the requests one
 * at a time, so a page is fetched only after the previous fetch completes. Each request shows
 * progress before it starts, and fetchPosts hides it when a response or an error arrives. After
 * dispose, the pipeline has no subscriber, so requestPage does nothing.
 */
package co.brivedex.synapps.fragments.postsFragments;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActionDispatcher;
import co.brivedex.synapps.models.PostsPageResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

class PostsPresenter extends ActionDispatcher {
    private final PostsView view;
    private PublishProcessor<Integer> pageRequests = PublishProcessor.create();
    private CompositeDisposable disposables;

    private final int type;

    PostsPresenter(ApiService dataSource, PostsView view,int type) {
        // service is not declared in this class and is set for ActionDispatcher's use.
        this.service = dataSource;
        this.view = view;
        this.type=type;
        this.disposables = new CompositeDisposable();

        this.disposables.add(
                this.pageRequests.toSerialized()
                        .onBackpressureDrop()
                        .concatMap(page -> {
                            view.showProgress();
                            return fetchPosts(page);
                        })
                        .subscribe(
                                result -> {
                                    // A response flagged as an error shows its message. Otherwise
                                    // posts are shown only when both the data and its posts list
                                    // are non-null, so an empty body changes nothing.
                                    if (result.isError()) view.showMessage(result.getMessage());
                                    else if (result.getData() != null && result.getData().getPosts() != null)
                                        view.showPosts(result.getData().getPosts());
                                }
                        ));
    }

    /**
     * Emits the response for the page, if one arrives, and then completes. Progress is hidden once
     * the request ends.
     */
    private Flowable<PostsPageResponse> fetchPosts(int page) {
        return Flowable.create(emitter ->
                        emitter.setDisposable(
                                service.getUserPosts(type,page)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .onBackpressureDrop()
                                        .subscribe(response -> {
                                            view.hideProgress();
                                            emitter.onNext(response);
                                            emitter.onComplete();
                                        }, error -> {
                                            view.hideProgress();
                                            emitter.onComplete();
                                        })
                        ),

                BackpressureStrategy.BUFFER);
    }

    void dispose() {
        disposables.dispose();
    }

    void requestPage(int page) {
        pageRequests.onNext(page);
    }
}
