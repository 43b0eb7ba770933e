/*
 * Turns page numbers into chat list requests one at a time. requestPage pushes a number into a
 * PublishProcessor, concatMap starts each fetch only after the previous one completes, and each
 * result goes to the view. Page numbers arriving when the chain cannot take more are dropped, not
 * queued. One CompositeDisposable holds the whole chain, so dispose stops both new page requests
 * and any fetch in flight.
 */
package co.brivedex.synapps.activities.chats;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.models.chat.ConversationResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.PublishProcessor;

public class ChatsPresenter {

    private final ApiService apiService;

    private final ChatsView view;

    private CompositeDisposable disposables;

    private PublishProcessor<Integer> pageRequests = PublishProcessor.create();

    ChatsPresenter(ApiService apiService, ChatsView view) {
        this.apiService = apiService;
        this.view = view;

        disposables = new CompositeDisposable();
        // toSerialized lets requestPage be called from more than one thread; onBackpressureDrop
        // discards pages concatMap has not asked for, so pages requested quickly during a load can
        // be lost.
        disposables.add(pageRequests.toSerialized()
                .onBackpressureDrop()
                .concatMap(page -> {
                    // showLoading runs when concatMap starts this page, which can be later than
                    // the requestPage call if a fetch is still running.
                    view.showLoading();
                    return fetchChats(page);
                })
                .subscribe(conversationResponse -> {
                    // An error response shows its message; a success whose outer or inner data is
                    // null shows nothing, though loading was already cleared in fetchChats.
                    if (conversationResponse.isError()) {
                        view.showMessage(conversationResponse.getMessage());
                    } else if (conversationResponse.getData() != null
                            && conversationResponse.getData().getData() != null) {
                        view.showChats(conversationResponse.getData().getData());
                    }
                }));
    }

    private io.reactivex.Flowable<ConversationResponse> fetchChats(int page) {
        // Emits at most one response and then completes. BUFFER keeps the value if downstream is
        // not ready yet. The request is tied to the emitter, so dispose() also cancels it.
        return io.reactivex.Flowable.create(emitter ->
                        emitter.setDisposable(apiService.getConversations(page)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .onBackpressureDrop()
                                .subscribe(response -> {
                                    // hideLoading runs before the value is emitted, so the view is
                                    // idle when showChats runs.
                                    view.hideLoading();
                                    emitter.onNext(response);
                                    emitter.onComplete();
                                }, throwable -> {
                                    // A failed request completes without a value and shows no
                                    // message, so the chain stays alive and concatMap moves on to
                                    // the next page.
                                    view.hideLoading();
                                    emitter.onComplete();
                                })),
                BackpressureStrategy.BUFFER);
    }

    public void dispose() {
        disposables.dispose();
    }

    void requestPage(int page) {
        // Pages are numbered from 1; page 1 makes the view replace its list.
        pageRequests.onNext(page);
    }

}
