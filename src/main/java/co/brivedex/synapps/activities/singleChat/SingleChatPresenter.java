/*
 * Loads a conversation page by page and sends messages for one fixed user id. requestPage pushes
 * page numbers into a PublishProcessor whose chain, built in the constructor, turns each into a
 * one-shot Flowable from loadMessages and runs them one at a time. sendMessage runs its request
 * directly and reports success by posting a MediaSelectEvent rather than calling the view. Both
 * kinds of request are held in one CompositeDisposable, so dispose cancels everything still
 * running.
 */
package co.brivedex.synapps.activities.singleChat;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.events.MediaSelectEvent;
import co.brivedex.synapps.models.chat.ResultResponse;
import co.brivedex.synapps.models.messages.MessagesResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

class SingleChatPresenter {

    private final ApiService apiService;
    private final SingleChatView view;
    private final int userId;
    private PublishProcessor<Integer> pageProcessor = PublishProcessor.create();
    private CompositeDisposable disposable;

    SingleChatPresenter(ApiService apiService, SingleChatView view, int userId) {
        this.apiService = apiService;
        this.view = view;
        this.userId = userId;

        disposable = new CompositeDisposable();
        // onBackpressureDrop discards page requests that arrive while the chain cannot take more,
        // instead of queueing them; concatMap keeps the loads in request order.
        disposable.add(pageProcessor.toSerialized()
                .onBackpressureDrop()
                .concatMap(page -> {
                    // Progress is shown as each load starts and hidden in loadMessages on either
                    // outcome.
                    view.showProgress();
                    return loadMessages(page);
                })
                .subscribe(response -> {
                    // An error response shows its message; a success with no data or no message
                    // list shows nothing.
                    if (response.isError()) {
                        view.showMessage(response.getMessage());
                    } else if (response.getData() != null)
                        if (response.getData().getMessages() != null)
                            view.showMessages(response.getData().getMessages());
                }));
    }

    // Runs the conversation request for one page and emits its single result, if any.
    private Flowable<MessagesResponse> loadMessages(int page) {
        // Emits at most one response and then completes. BUFFER keeps the response if downstream
        // has not requested it yet. The request is tied to the emitter, so dispose() also cancels
        // it.
        return Flowable.create(emitter ->
                        emitter.setDisposable(
                                apiService.getConversation(userId, page)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .onBackpressureDrop()
                                        .subscribe(response -> {
                                            view.hideProgress();
                                            emitter.onNext(response);
                                            emitter.onComplete();
                                        }, throwable -> {
                                            view.hideProgress();
                                            view.showGenericError(throwable.getMessage());
                                            // Completing rather than erroring keeps the page chain
                                            // alive, so a failed page does not stop later page
                                            // requests.
                                            emitter.onComplete();
                                        }))
                ,
                BackpressureStrategy.BUFFER);

    }

    /**
     * Read by the activity to match incoming MediaSelectEvents to this conversation.
     */
    public int getUserId() {
        return userId;
    }

    void dispose() {
        disposable.dispose();
    }

    void requestPage(int page) {
        pageProcessor.onNext(page);
    }

    void sendMessage(String message) {
        view.showSendingProgress();
        // Runs outside the page chain, so a send can overlap a page load; the input stays disabled
        // until either callback hides the sending progress.
        apiService.sendMessage(userId, message, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<ResultResponse>() {
                    @Override
                    protected void onSuccess(ResultResponse response) {
                        view.hideSendingProgress();
                        if (response.isError()) {
                            view.showError(response.getMessage());
                        } else if (response.getData() != null) {
                            // The activity ignores this event unless its presenter's user id
                            // equals the first argument, which is this userId.
                            EventBus.getDefault().post(new MediaSelectEvent(userId, response.getData()));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideSendingProgress();
                        view.showGenericError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding to the shared CompositeDisposable lets dispose cancel a pending
                        // send; after dispose, the add disposes it at once.
                        disposable.add(d);
                    }
                });

    }


}
