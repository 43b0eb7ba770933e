/*
 * Drives a map screen that searches users around a location, looks up breed lists for a selection,
 * and reports everything through MapAroundView. requestSearch and requestPlaceDetail push into two
 * PublishProcessors that the constructor subscribes through concatMap, so each kind of request
 * runs one at a time in arrival order. A search result goes to setLocations and then to
 * showPlaces, which streams each user to addMarker. searchByName and loadPetTypes are one-off
 * calls tracked in requestDisposable. dispose() ends all three disposable groups.
 */
package co.brivedex.synapps.fragments.mapAroundFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.Distance;
import co.brivedex.synapps.models.MapLocation;
import co.brivedex.synapps.models.PetTypesModel;
import co.brivedex.synapps.models.subcategory.Selection;
import co.brivedex.synapps.models.subcategory.SubCategoryListResponse;
import co.brivedex.synapps.models.users.User;
import co.brivedex.synapps.models.users.UserListResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

class MapAroundPresenter {

    private final ApiService apiService;
    private final MapAroundView view;
    /**
     * Holds both processor pipelines until dispose(); the inner API subscriptions of
     * searchPlaces and fetchPlaceDetail end with them.
     */
    private CompositeDisposable disposables;
    /**
     * Replaced on every showPlaces call, so it only ever holds the marker stream of the latest
     * result.
     */
    private CompositeDisposable placesDisposable;
    /**
     * Holds the one-off calls from searchByName and loadPetTypes, so dispose() can cancel them
     * while in flight.
     */
    private CompositeDisposable requestDisposable;
    // Requests pushed here are handled by the subscriptions set up in the constructor.
    private PublishProcessor<MapLocation> searchSubject = PublishProcessor.create();
    /**
     * Field initializers run before the constructor body, so both processors exist when the
     * constructor subscribes to them.
     */
    private PublishProcessor<Selection> detailSubject = PublishProcessor.create();

    MapAroundPresenter(ApiService apiService, MapAroundView view) {
        this.apiService = apiService;
        this.view = view;

        disposables = new CompositeDisposable();
        placesDisposable = new CompositeDisposable();
        requestDisposable = new CompositeDisposable();

        // toSerialized lets onNext come from different threads one at a time. concatMap starts the
        // next fetchPlaceDetail only after the previous one completes, and onBackpressureDrop
        // discards requests that arrive when concatMap's small prefetch queue is full.
        disposables.add(detailSubject.toSerialized().onBackpressureDrop()
                .concatMap(this::fetchPlaceDetail)
                .subscribe(response -> {
                    // Error responses and null data are ignored here, so the view is left
                    // unchanged in both cases.
                    if (!response.isError() && response.getData() != null) {
                        view.setSearchResults(response.getData());
                    }

                }));

        disposables.add(searchSubject.toSerialized().onBackpressureDrop()
                .concatMap(location -> {
                    // Progress is shown when concatMap starts this location, not when it was
                    // requested; searchPlaces hides it in both of its callbacks.
                    view.showProgress();

                    return searchPlaces(location.getLatitude(), location.getLongitude(),
                            location.getCategory(), location.getAccuracy(), location.getAddress(), location.getTitle());
                })
                .subscribe(response -> {
                    // A success with null data does nothing, so the markers from the previous
                    // result stay on the map.
                    if (response.isError()) {
                        view.showMessage(response.getMessage());
                    } else {
                        if (response.getData() != null) {
                            view.setLocations(response.getData());
                            showPlaces(response.getData());
                        }
                    }
                }));
    }

    /**
     * setDisposable ties the API subscription to this Flowable, so disposing the constructor
     * pipeline also cancels an in-flight call. A failure is shown and then turned into onComplete
     * instead of onError. This keeps the constructor subscription, which has no error handler,
     * alive, and it lets concatMap move on to the next queued location.
     */
    private Flowable<UserListResponse> searchPlaces(double latitude, double longitude,
                                                    int category, int accuracy, String address, String title) {

        // Wraps the API call so each location yields at most one response and then completes.
        return Flowable.create(emitter -> emitter.setDisposable(
                apiService.searchUsersByLocation(latitude, longitude, category, accuracy, address, title)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop().subscribe(response -> {

                            view.hideProgress();

                            emitter.onNext(response);
                            emitter.onComplete();
                        }, throwable -> {
                            view.hideProgress();
                            view.showError(throwable.getMessage());
                            emitter.onComplete();
                        })), BackpressureStrategy.BUFFER);
    }

    /**
     * Markers are added on the main thread one per user, in list order, after a hop through the io
     * scheduler.
     */
    private void showPlaces(List<User> list) {
        // Stops adding markers from a previous result before starting on the new one.
        if (placesDisposable != null)
            placesDisposable.dispose();

        placesDisposable = new CompositeDisposable();

        placesDisposable.add(Observable.fromIterable(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .forEach(view::addMarker));
    }

    /**
     * Same wrapping as searchPlaces, but a failure just completes with no message and no progress
     * change.
     */
    private Flowable<SubCategoryListResponse> fetchPlaceDetail(Selection model) {
        return Flowable.create(emitter -> emitter.setDisposable(
                apiService.getAnimalBreeds(model.getSelectedId(), model.getSelectedName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop().subscribe(response -> {
                            emitter.onNext(response);
                            emitter.onComplete();
                        }, throwable -> emitter.onComplete())), BackpressureStrategy.BUFFER);
    }

    /**
     * After dispose() the processor has no subscribers, so the location is discarded.
     */
    void requestSearch(MapLocation model) {
        searchSubject.onNext(model);
    }

    void requestPlaceDetail(Selection model) {
        detailSubject.onNext(model);
    }

    /**
     * Builds a new list on each call with ten options, 5 through 50 in steps of 5.
     */
    List<Distance> radiusOptions() {
        List<Distance> options = new ArrayList<>();
        options.add(new Distance(5));
        options.add(new Distance(10));
        options.add(new Distance(15));
        options.add(new Distance(20));
        options.add(new Distance(25));
        options.add(new Distance(30));
        options.add(new Distance(35));
        options.add(new Distance(40));
        options.add(new Distance(45));
        options.add(new Distance(50));
        return options;
    }

    /**
     * These calls are not queued: two calls run side by side and each passes its results to
     * addLocations.
     */
    void searchByName(String name, int breedId) {

        view.showProgress();

        apiService.searchUsersByBreed(name, breedId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<UserListResponse>() {
                    @Override
                    protected void onSuccess(UserListResponse response) {

                        view.hideProgress();

                        if (response.isError())
                            view.showMessage(response.getMessage());
                        else {
                            view.addLocations(response.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideProgress();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable here lets dispose() cancel the call; once
                        // requestDisposable is disposed, anything added is disposed at once.
                        requestDisposable.add(d);
                    }
                });
    }

    /**
     * Returns only the processor group; placesDisposable and requestDisposable are not in it.
     */
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    void loadPetTypes() {
        view.showProgress();

        apiService.getPetTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<PetTypesModel>() {
                    @Override
                    protected void onSuccess(PetTypesModel model) {
                        view.hideProgress();

                        // A success passes getData().getChildData() to setPetTypes; an error
                        // response only shows its message.
                        if (model.isError())
                            view.showMessage(model.getMessage());
                        else
                            view.setPetTypes(model.getData().getChildData());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideProgress();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        requestDisposable.add(d);
                    }
                });
    }

    /**
     * All three groups are disposed, and a disposed CompositeDisposable disposes anything added
     * later. After this the processors have no subscribers and the one-off calls are cancelled as
     * soon as they subscribe.
     */
    void dispose() {
        disposables.dispose();
        placesDisposable.dispose();
        requestDisposable.dispose();
    }
}
