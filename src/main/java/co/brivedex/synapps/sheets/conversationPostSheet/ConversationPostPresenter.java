/*
 * Runs username searches and post sending for the conversation-post sheet with RxJava, and reports
 * back through ConversationPostView. search() pushes query text into a PublishProcessor. The
 * constructor's pipeline runs one search at a time through concatMap, showing progress before each
 * request and handing either the error message or the username list to the view. sendPost swaps a
 * button for a progress bar, sends the message, and on a non-error response posts two EventBus
 * events keyed by the user id. Each search pipeline and each send subscription is held in
 * disposables, so a single onDestroy call cancels them all.
 */
package co.brivedex.synapps.sheets.conversationPostSheet;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.events.MediaSelectEvent;
import co.brivedex.synapps.events.SortOrderEvent;
import co.brivedex.synapps.models.UsernameListResponse;
import co.brivedex.synapps.models.chat.ResultResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.processors.PublishProcessor;

import org.greenrobot.eventbus.EventBus;

/**
 * Every pipeline goes into disposables, and each search is tied to its pipeline. After onDestroy()
 * the presenter cannot be reused.
 */
class ConversationPostPresenter {
    private final ApiService repository;
    private final ConversationPostView view;
    private CompositeDisposable disposables;
    /**
     * Carries raw query strings from search() into the pipeline built in the constructor; nothing
     * else subscribes to it.
     */
    private PublishProcessor<String> searchSubject = PublishProcessor.create();

    ConversationPostPresenter(ApiService repository, ConversationPostView view) {
        this.repository = repository;
        this.view = view;

        disposables = new CompositeDisposable();

        // concatMap waits for each inner search to complete before starting the next. Queries that
        // arrive while it cannot accept more are dropped rather than queued without limit.
        disposables.add(
                searchSubject.toSerialized()
                        .onBackpressureDrop()
                        .concatMap(target -> {
                            // Progress is shown before the request is subscribed; the matching
                            // hideProgress is in searchUsers' success and failure callbacks.
                            view.showProgress();
                            return searchUsers(target);
                        })
                        .subscribe(usernameList -> {
                            // An error response shows only its message; a success with null data
                            // changes nothing on screen.
                            if (usernameList.isError())
                                view.showError(usernameList.getMessage());
                            else if (usernameList.getData() != null)
                                view.showUsernames(usernameList.getData());
                        }));

    }


    /**
     * Undoes showLoading: the progress bar is removed from the layout and the button is visible
     * again.
     */
    private void hideLoading(ProgressBar progresssBar, AppCompatButton btn) {
        progresssBar.setVisibility(View.GONE);
        btn.setVisibility(View.VISIBLE);
    }

    private Flowable<UsernameListResponse> searchUsers(String key) {
        // Wraps one request as a Flowable that emits at most one item and then completes. The
        // inner subscription is tied to the emitter, so onDestroy cancels a search in flight.
        return Flowable.create(e ->
                        e.setDisposable(repository.searchUserByUsername(key)
                                .subscribeOn(Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .onBackpressureDrop()
                                .subscribe(usernameListResponse -> {
                                    // Progress is hidden when a response is delivered or the
                                    // request fails. On a failed request nothing is emitted here.
                                    view.hideProgress();
                                    e.onNext(usernameListResponse);
                                    e.onComplete();
                                }, throwable -> {
                                    view.hideProgress();
                                    // Completing instead of calling onError keeps the outer search
                                    // pipeline alive. An error would end it, and later search()
                                    // calls would reach no subscriber.
                                    e.onComplete();
                                })),
                BackpressureStrategy.BUFFER);
    }

    /**
     * INVISIBLE keeps the button's layout space while the progress bar is shown in its place.
     */
    private void showLoading(ProgressBar progresssBar, AppCompatButton btn) {
        btn.setVisibility(View.INVISIBLE);
        progresssBar.setVisibility(View.VISIBLE);
    }

    /**
     * Disposing the composite cancels the search pipeline and any send in flight. Any disposable
     * added afterwards, such as one from a later sendPost, is disposed at once.
     */
    void onDestroy() {
        disposables.dispose();
    }

    /**
     * The button and progress bar come from the adapter row that was clicked. Both outcomes call
     * hideLoading, so the row always returns to its normal state after the request ends.
     */
    void sendPost(int id, String message, int userId, ProgressBar progressBar, AppCompatButton btn) {
        showLoading(progressBar, btn);
        repository.sendMessage(userId, message, id)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<ResultResponse>() {
                    @Override
                    protected void onSuccess(ResultResponse response) {
                        hideLoading(progressBar, btn);
                        // Events are posted only for a successful result. The sheet's onPostSend
                        // receives the SortOrderEvent and passes its user id to adapter.markSent.
                        if (!response.isError()) {
                            EventBus.getDefault().post(new SortOrderEvent(userId));
                            EventBus.getDefault().post(new MediaSelectEvent(userId, response.getData()));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        hideLoading(progressBar, btn);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription here lets onDestroy cancel a send that is still
                        // in flight.
                        disposables.add(d);
                    }
                });
    }


    /**
     * Any string is accepted here; the sheet filters out empty queries before calling this.
     */
    public void search(String s) {
        searchSubject.onNext(s);
    }
}
