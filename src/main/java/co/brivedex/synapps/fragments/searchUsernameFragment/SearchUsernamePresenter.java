/*
 * Runs username searches one at a time. search pushes each query into a processor. The stream
 * built in init shows progress, calls the API for that query and routes the answer to the view's
 * error or list method. Searches run in the order submitted, and a new one starts only after the
 * previous one has answered or failed. stop disposes the whole stream, and init runs only from the
 * constructor, so a stopped presenter cannot be restarted.
 */
package co.brivedex.synapps.fragments.searchUsernameFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.models.UsernameListResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

public class SearchUsernamePresenter {

    private final ApiService repository;
    private final SearchUsernameView view;
    private PublishProcessor<String> queryProcessor = PublishProcessor.create();
    private CompositeDisposable disposables;

    SearchUsernamePresenter(ApiService repository, SearchUsernameView view) {
        this.repository = repository;
        this.view = view;
        // Must exist before init, which adds its subscription to it.
        disposables = new CompositeDisposable();
        init();
    }

    private void init() {
        disposables.add(
                queryProcessor
                        .toSerialized()
                        .onBackpressureDrop()
                        .concatMap(query -> {
                            // Runs when this query's turn comes, which is after the previous
                            // search has finished.
                            view.showProgress();
                            return searchUsers(query);
                        })
                        .subscribe(response -> {
                            // An error response shows its message; a success with null data shows
                            // nothing and keeps the old list.
                            if (response.isError()) {
                                view.showError(response.getMessage());
                            } else if (response.getData() != null) {
                                view.showUsernames(response.getData());
                            }
                        })
        );
    }

    // Wraps a single search request so its result flows into the query stream.
    private Flowable<UsernameListResponse> searchUsers(String query) {
        // BUFFER keeps the single response if it arrives before downstream has requested it.
        return Flowable.create(emitter -> {
            // The request's subscription is tied to the emitter, so stop() also cancels
            // requests still running.
            emitter.setDisposable(repository
                    .searchUserByUsername(query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureDrop()
                    .subscribe(response -> {
                        // Progress is hidden before the result is emitted, so the list appears
                        // with the spinner already gone.
                        view.hideProgress();
                        emitter.onNext(response);
                        // Completes after one item, so each query's Flowable emits at most one
                        // response.
                        emitter.onComplete();
                    }, throwable -> {
                        // A failure is shown here, and the Flowable completes without emitting, so
                        // the outer stream never sees the error and keeps taking queries.
                        view.hideProgress();
                        view.showError(throwable.getMessage());
                        emitter.onComplete();
                    }));
        }, BackpressureStrategy.BUFFER);
    }

    void stop() {
        disposables.dispose();
    }

    /**
     * After stop, the processor has no subscriber and the query is discarded.
     */
    public void search(String query) {
        queryProcessor.onNext(query);
    }
}
