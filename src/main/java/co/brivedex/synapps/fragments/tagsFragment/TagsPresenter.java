package co.brivedex.synapps.fragments.tagsFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActionDispatcher;
import co.brivedex.synapps.models.PostsResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.a_2;
import io.reactivex.e0.b_2;
import io.reactivex.processors.PublishProcessor;

/**
 * Page requests flow through one processor, and each page is handled in the order it was pushed.
 */
public class TagsPresenter extends ActionDispatcher {
    private final TagsView view;
    private final int userId;
    private a_2 disposables;
    /**
     * PublishProcessor drops values sent with no subscriber. The constructor subscribes at once so
     * the first loadPage is not lost.
     */
    private PublishProcessor<Integer> processor = PublishProcessor.g();

    public TagsPresenter(ApiService dataManager, TagsView view, int userId) {
        this.service = dataManager;
        this.view = view;
        this.userId = userId;
        disposables = new a_2();

        disposables.b(processor
                .b()
                .d()
                .a(page -> {
                    // Progress is shown per page and hidden in loadPosts when that page's response
                    // arrives.
                    view.showProgress();
                    return loadPosts(page);
                })
                .a(response -> {
                    // An unsuccessful response with null data or a null message shows nothing.
                    if (response.isSuccessful())
                        view.showPosts(response.getPosts());
                    else if (response.getData() != null && response.getData().getMessage() != null)
                        view.showMessage(response.getData().getMessage());
                }));

    }


    private Flowable<PostsResponse> loadPosts(int page) {
        // The inner request is added to disposables so dispose() also cancels an in-flight page.
        // Each Flowable emits one response and completes.
        return Flowable.create(emitter -> disposables.b(service
                .getTaggedPosts(userId, page)
                .b(b_2.b())
                .a(io.reactivex.y.b.a_2.a())
                .d()
                .a(response -> {
                    view.hideProgress();
                    emitter.onNext(response);
                    emitter.onComplete();
                })), BackpressureStrategy.BUFFER);
    }

    /**
     * After this, loadPage values reach no subscriber and are dropped.
     */
    void dispose() {
        disposables.dispose();
    }

    /**
     * Pages start at 1, as sent by TagsFragment.
     */
    void loadPage(int page) {
        processor.onNext(page);
    }
}
