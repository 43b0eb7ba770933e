package co.brivedex.synapps.fragments.directFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.models.chat.ConversationResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.a_2;
import io.reactivex.processors.PublishProcessor;

/**
 * Turns requested page numbers into conversation loads. Every subscription, inner ones included,
 * goes into disposables so that one dispose call ends them all.
 */
public class DirectPresenter {
    private final ApiService repository;
    private final DirectView view;
    private a_2 disposables;
    /**
     * A PublishProcessor does not replay, so only pages requested after the constructor subscribes
     * are loaded. The constructor subscribes at once.
     */
    private PublishProcessor<Integer> pageRequests = PublishProcessor.create();

    DirectPresenter(ApiService repository, DirectView view) {
        this.repository = repository;
        this.view = view;
        this.disposables = new a_2();
        this.disposables.b(
                pageRequests
                        .b()
                        .d()
                        .a(
                                page -> {
                                    view.showProgress();
                                    return loadChats(page);
                                })
                        .a(response -> {
                            // An unsuccessful response with no message shows nothing. Progress has
                            // already been hidden in loadChats.
                            if (response.isSuccess()) {
                                view.showChats(response.getConversations());
                            } else if (response.getData() != null &&
                                    response.getData().getMessage() != null) {
                                view.showMessage(response.getData().getMessage());
                            }
                        })
        );
    }

    /**
     * Wraps one getChats call as a Flowable that emits the single response and then completes. The
     * inner subscription is also kept in disposables, so dispose cancels a request that is still
     * in flight.
     */
    private Flowable<ConversationResponse> loadChats(final int page) {
        return
                Flowable
                        .create(emitter -> disposables.b(
                                repository
                                        .getChats(page)
                                        .b(io.reactivex.e0.b_2.b())
                                        .a(io.reactivex.y.b.a_2.a())
                                        .d()
                                        .a(response -> {
                                                    // Runs before the response is emitted, so progress
                                                    // ends for successful and unsuccessful responses
                                                    // alike.
                                                    view.hideProgress();
                                                    emitter.onNext(response);
                                                    emitter.onComplete();
                                                }
                                        )),
                                BackpressureStrategy.BUFFER
                        );
    }

    public void dispose() {
        disposables.dispose();
    }

    void requestPage(int page) {
        pageRequests.onNext(page);
    }
}
