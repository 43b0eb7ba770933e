/*
 * Turns a stream of search texts into user lookups. submitQuery pushes each text into a
 * PublishProcessor, and the chain built in the constructor runs one lookup at a time through
 * searchUsers. Each answer goes to the view as users or as an error message. dispose tears down
 * that chain together with the lookup in flight, and after that new queries go nowhere.
 */
package co.brivedex.synapps.activities.tagPeople;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.models.UsernameListResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

public class TagPeoplePresenter {

    private final ApiService userRepository;
    private final TagPeopleView view;
    private CompositeDisposable disposables;
    /**
     * Entry point for queries; once dispose has removed the only subscriber, items pushed here are
     * dropped.
     */
    private PublishProcessor<String> queryProcessor = PublishProcessor.create();

    TagPeoplePresenter(ApiService userRepository, TagPeopleView view) {
        this.userRepository = userRepository;
        this.view = view;
        this.disposables = new CompositeDisposable();

        // toSerialized makes onNext calls safe from any thread. onBackpressureLatest keeps only
        // the newest text while concatMap is not asking for more. concatMap starts the next lookup
        // only after the current one completes, so results arrive in query order.
        disposables.add(
                queryProcessor.toSerialized()
                        .onBackpressureLatest()
                        .concatMap(query -> {
                            view.showLoading();
                            return searchUsers(query);                                // search
                        })
                        .subscribe(result -> {
                            // A response flagged as an error shows its message; a success without
                            // data shows nothing.
                            if (result.isError()) {
                                view.showError(result.getMessage());
                            } else if (result.getData() != null)
                                view.showUsers(result.getData());
                        })
        );
    }

    // emits the search response once the request completes
    private Flowable<UsernameListResponse> searchUsers(String username) {
        // The inner request is tied to the emitter, so disposing the presenter cancels it
        // too. BUFFER keeps the response if downstream is not ready for it.
        return Flowable.create(emitter -> emitter.setDisposable(
                userRepository.searchUserByUsername(username)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(response -> {
                            view.hideLoading();
                            emitter.onNext(response);
                            emitter.onComplete();
                        }, error -> {
                            view.hideLoading();
                            view.showError(error.getMessage());
                            // Completing here instead of signalling onError keeps the outer chain
                            // alive, so later queries still search after a failed lookup.
                            emitter.onComplete();
                        })), BackpressureStrategy.BUFFER);
    }

    void dispose() {
        disposables.dispose();
    }

    public void submitQuery(String query) {
        queryProcessor.onNext(query);
    }
}
