package co.brivedex.synapps.fragments.directFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.models.chat.ConversationResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.PublishProcessor;

/**
 * Turns requested page numbers into conversation loads. The page pipeline goes into disposables
 * and each load is tied to it, so that one dispose call ends them all.
 */
public class DirectPresenter {
    private final ApiService repository;
    private final DirectView view;
    private CompositeDisposable disposables;
    /**
     * A PublishProcessor does not replay, so only pages requested after the constructor subscribes
     * are loaded. The constructor subscribes at once.
     */
    private PublishProcessor<Integer> pageRequests = PublishProcessor.create();

    DirectPresenter(ApiService repository, DirectView view) {
        this.repository = repository;
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.disposables.add(
                pageRequests
                        .toSerialized()
                        .onBackpressureDrop()
                        .concatMap(
                                page -> {
                                    view.showProgress();
                                    return loadChats(page);
                                })
                        .subscribe(response -> {
                            // An unsuccessful response with no message shows nothing. Progress has
                            // already been hidden in loadChats.
                            if (!response.isError()) {
                                view.showChats(response.getData().getData());
                            } else if (response.getMessage() != null) {
                                view.showMessage(response.getMessage());
                            }
                        })
        );
    }

    /**
     * Wraps one getConversations call as a Flowable that emits the single response, if any, and
     * then completes. The inner subscription is tied to the emitter, so dispose cancels a
     * request that is still in flight.
     */
    private Flowable<ConversationResponse> loadChats(final int page) {
        return
                Flowable
                        .create(emitter -> emitter.setDisposable(
                                repository
                                        .getConversations(page)
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .onBackpressureDrop()
                                        .subscribe(response -> {
                                                    // Runs before the response is emitted, so progress
                                                    // ends for successful and unsuccessful responses
                                                    // alike.
                                                    view.hideProgress();
                                                    emitter.onNext(response);
                                                    emitter.onComplete();
                                                },
                                                throwable -> {
                                                    view.hideProgress();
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
