/*
 * Turns page numbers into post loads for one user and feeds the results to TagsView. loadPage
 * pushes a page into a PublishProcessor. The pipeline built in the constructor handles pages one
 * at a time through concatMap: it shows progress and waits for the single-response Flowable from
 * loadPosts to complete before starting the next page. A response without an error flag passes its
 * posts to showPosts, and an error flag shows the server message. A failed request only hides
 * progress, and dispose tears down the whole pipeline.
 */
package co.brivedex.synapps.fragments.tagsFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActionDispatcher;
import co.brivedex.synapps.models.PostsResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.processors.PublishProcessor;

public class TagsPresenter extends ActionDispatcher {
    private final TagsView view;
    private final int userId;
    private CompositeDisposable disposables;
    /**
     * A PublishProcessor keeps no history, so a page pushed while nothing is subscribed is
     * dropped.
     */
    private PublishProcessor<Integer> processor = PublishProcessor.create();

    public TagsPresenter(ApiService dataManager, TagsView view, int userId) {
        this.service = dataManager;
        this.view = view;
        this.userId = userId;
        disposables = new CompositeDisposable();

        disposables.add(processor
                .toSerialized()
                .onBackpressureDrop()
                .concatMap(page -> {
                    view.showProgress();
                    return loadPosts(page);
                })
                .subscribe(response -> {
                    // Runs on the main thread, because loadPosts emits from its main-thread
                    // observer.
                    if (!response.isError())
                        view.showPosts(response.getData().getPosts());
                    else if (response.getMessage() != null)
                        view.showMessage(response.getMessage());
                }));

    }


    private Flowable<PostsResponse> loadPosts(int page) {
        // The inner request is tied to the emitter so dispose() also cancels an in-flight page.
        // Each Flowable emits one response, or none if the request fails, and completes.
        return Flowable.create(emitter -> emitter.setDisposable(service
                .getTaggedPosts(userId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(response -> {
                    // hideProgress comes before onNext, so the bar is already hidden when
                    // showPosts runs.
                    view.hideProgress();
                    emitter.onNext(response);
                    emitter.onComplete();
                }, throwable -> {
                    view.hideProgress();
                    // Completing without a value lets concatMap go on to the next page instead of
                    // stalling. The error itself is not passed to the view.
                    emitter.onComplete();
                })), BackpressureStrategy.BUFFER);
    }

    void dispose() {
        // A disposed CompositeDisposable also disposes anything added to it later, and nothing in
        // this class rebuilds the pipeline afterwards.
        disposables.dispose();
    }

    void loadPage(int page) {
        processor.onNext(page);
    }
}
