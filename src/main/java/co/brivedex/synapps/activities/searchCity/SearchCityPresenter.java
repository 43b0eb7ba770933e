/*
 * Turns a stream of typed queries into city searches run one after another, reporting progress,
 * errors and results to the view on the main thread. query feeds a PublishProcessor; the chain
 * built in the constructor maps each query to a one-shot Flowable from searchCities and
 * concatenates them. dispose ends the chain along with any request in flight.
 */
package co.brivedex.synapps.activities.searchCity;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.models.city.CityResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

public class SearchCityPresenter {
    private final ApiService apiService;
    private final SearchCityView view;
    private PublishProcessor<String> queryProcessor = PublishProcessor.create();
    private CompositeDisposable disposable;

    SearchCityPresenter(ApiService apiService, SearchCityView view) {
        this.apiService = apiService;
        this.view = view;

        disposable = new CompositeDisposable();
        // onBackpressureLatest keeps only the newest query while earlier ones are still waiting,
        // so fast typing collapses to the latest text; concatMap then runs searches strictly in
        // order.
        disposable.add(queryProcessor.toSerialized()
                .onBackpressureLatest()
                .concatMap(query -> {
                    view.showProgress();
                    return searchCities(query);
                })
                .subscribe(result -> {
                    // An error response shows its message; a success with missing data shows
                    // nothing.
                    if (result.isError()) {
                        view.showMessage(result.getMessage());
                    } else if (result.getData() != null && result.getData().getData() != null)
                        view.showCities(result.getData().getData());
                }));
    }

    // Runs the search request and emits its single result, if any.
    private Flowable<CityResponse> searchCities(String query) {

        // Emits at most one result and then completes. BUFFER keeps the result if downstream has
        // not requested it yet. The request is tied to the emitter, so dispose() also cancels it.
        return Flowable.create(emitter ->
                emitter.setDisposable(
                        apiService.searchCities(query)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .onBackpressureDrop()
                                .subscribe(result -> {
                                    view.hideProgress();
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                }, throwable -> {
                                    view.hideProgress();
                                    // Completing instead of signalling an error keeps the outer
                                    // chain subscribed, so a failed search shows no message but
                                    // later queries still run.
                                    emitter.onComplete();
                                }))
                , BackpressureStrategy.BUFFER);


    }
   void dispose() {
        disposable.dispose();
    }
    public void query(String query) {
        queryProcessor.onNext(query);
    }


}
