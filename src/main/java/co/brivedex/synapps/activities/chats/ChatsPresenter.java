package co.brivedex.synapps.activities.chats;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.models.chat.ConversationResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.a_2;
import io.reactivex.processors.PublishProcessor;

/**
 * Turns page numbers into conversation requests and reports results to the view.
 */
public class ChatsPresenter {

    private final ApiService apiService;

    private final ChatsView view;

    private a_2 disposables;

    /**
     * Page numbers enter here and each one passes through the single chain built in the
     * constructor.
     */
    private PublishProcessor<Integer> pageRequests = PublishProcessor.g();

    ChatsPresenter(ApiService apiService, ChatsView view) {
        this.apiService = apiService;
        this.view = view;

        disposables = new a_2();
        // Each page request shows loading and then fetches that page. The chain is held in
        // disposables, so dispose() ends it.
        disposables.b(pageRequests.b()
                .d()
                .a(page -> {
                    view.showLoading();
                    return fetchChats(page);
                })
                .a(conversationResponse -> {
                    // Error responses only show the message. A non-error response with null data
                    // or null conversations shows nothing.
                    if (conversationResponse.isError()) {
                        view.showMessage(conversationResponse.getMessage());
                    } else if (conversationResponse.getData() != null
                            && conversationResponse.getData().getConversations() != null) {
                        view.showChats(conversationResponse.getData().getConversations());
                    }
                }));
    }

    private io.reactivex.f_2<ConversationResponse> fetchChats(int page) {
        // Emits exactly one response and then completes. BUFFER keeps the value if downstream is
        // not ready yet.
        return io.reactivex.f_2.a(emitter ->
                        disposables.b(apiService.getConversations(page)
                                .b(io.reactivex.e0.b_2.b())
                                .a(io.reactivex.y.b.a_2.a())
                                .d()
                                .a(response -> {
                                    // Loading is hidden before the response is passed on,
                                    // including for error responses.
                                    view.hideLoading();
                                    emitter.onNext(response);
                                    emitter.onComplete();
                                })),
                BackpressureStrategy.BUFFER);
    }

    /**
     * Ends the page chain and any request still pending.
     */
    public void dispose() {
        disposables.dispose();
    }

    void requestPage(int page) {
        pageRequests.onNext(page);
    }

}
