/*
 * Drives the profile-registration screen: it loads pet types, turns each submitted pet-type
 * selection into a breeds lookup, and sends the registration form, reporting progress, results and
 * errors to a RegisterProfileView. Selections pass through one PublishProcessor whose pipeline
 * runs breeds calls one at a time, in the order they were submitted. Every subscription lands in
 * one CompositeDisposable, including the breeds pipeline built in the constructor. After dispose()
 * the presenter cannot be reused, because a disposed CompositeDisposable disposes anything added
 * to it later.
 */
package co.brivedex.synapps.activities.registerProfile;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.models.EditProfileUpdateResponse;
import co.brivedex.synapps.models.PetTypesModel;
import co.brivedex.synapps.models.subcategory.Selection;
import co.brivedex.synapps.models.subcategory.SubCategoryListResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.PublishProcessor;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterProfilePresenter {
    private final ApiService apiService;
    private final RegisterProfileView view;
    /**
     * Entry point for breed lookups; submitRequest pushes into it. A PublishProcessor delivers
     * only to current subscribers, and the constructor subscribes at once. Selections that arrive
     * beyond what concatMap has prefetched are discarded by onBackpressureDrop rather than queued.
     */
    private PublishProcessor<Selection> requests = PublishProcessor.create();
    private CompositeDisposable disposables;

    RegisterProfilePresenter(ApiService apiService, RegisterProfileView view) {
        this.apiService = apiService;
        this.view = view;
        // Must exist before the breeds pipeline below is added to it.
        disposables = new CompositeDisposable();

        // Each submitted selection becomes a breeds request; successful results are shown
        disposables.add(requests.toSerialized().onBackpressureDrop()
                .concatMap(this::createRequest).subscribe(response -> {
                    // Only successful breed lists with data reach the view. Server-flagged errors
                    // and empty data are dropped silently. Failed calls never get here, because
                    // createRequest completes them without emitting.
                    if (!response.isError()) {
                        if (response.getData() != null)
                            view.showBreeds(response.getData());
                    }

                }));

    }

    /**
     * Wraps one form value as a text/plain request body; register uses it for each of its nine
     * fields.
     */
    private RequestBody toTextBody(String body) {
        return RequestBody.create(MediaType.parse("text/plain"), body);
    }


    /**
     * Wraps one breeds call as a Flowable that emits at most one response and completes. BUFFER
     * holds that response until it is requested. The inner subscription is tied to the emitter, so
     * dispose cancels a call still in flight.
     */
    private Flowable<SubCategoryListResponse> createRequest(Selection s) {
        // Errors from the call complete the wrapper empty instead of failing it. A failed lookup
        // therefore does not terminate the concatMap pipeline, and later selections are still
        // served.
        return Flowable.create(emitter -> emitter.setDisposable(apiService.getAnimalBreeds(s.getSelectedId(), s.getSelectedName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(response -> {
                    // Completing right after the single response lets concatMap move on to the
                    // next queued selection.
                    emitter.onNext(response);
                    emitter.onComplete();
                }, throwable -> emitter.onComplete())), BackpressureStrategy.BUFFER);
    }


    /**
     * Shows the progress state, fetches pet types on the IO scheduler and handles the result on
     * the main thread. Both outcomes hide progress before reporting.
     */
    void loadPetTypes() {
        view.showPetTypesProgress();
        apiService.getPetTypes()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<PetTypesModel>() {
                    @Override
                    protected void onSuccess(PetTypesModel petTypesModel) {
                        view.hidePetTypesProgress();
                        // A server-flagged error shows the server's message. Otherwise the list
                        // comes from the data's child entries.
                        if (petTypesModel.isError()) {
                            view.showPetTypesServerError(petTypesModel.getMessage());
                        } else {
                            view.showPetTypes(petTypesModel.getData().getChildData());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hidePetTypesProgress();
                        view.showPetTypesError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets dispose() cancel a load still in
                        // flight.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Results arrive later through showBreeds, not as a return value. After dispose() the
     * processor has no subscriber, so a selection sent then is dropped.
     */
    void submitRequest(Selection selection) {
        requests.onNext(selection);
    }


    /**
     * Each argument becomes a text/plain body, passed to registerUser in the same order it is
     * received.
     */
    void register(String name, String petTypeCode, String breedCode, String gender, String birthDate, String neutered, String lat, String lng, String address) {
        RequestBody name_r = toTextBody(name);
        RequestBody petTypeCode_r = toTextBody(petTypeCode);
        RequestBody breedCode_r = toTextBody(breedCode);
        RequestBody gender_r = toTextBody(gender);
        RequestBody birthDate_r = toTextBody(birthDate);
        RequestBody neutered_r = toTextBody(neutered);
        RequestBody lat_r = toTextBody(lat);
        RequestBody lng_r = toTextBody(lng);
        RequestBody address_r = toTextBody(address);

        // Progress is shown before the call; both the success and failure callbacks hide it first.
        view.showRegisterProgress();
        apiService.registerUser(name_r, petTypeCode_r, breedCode_r, gender_r, birthDate_r, neutered_r, lat_r, lng_r, address_r)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<EditProfileUpdateResponse>() {
                    @Override
                    protected void onSuccess(EditProfileUpdateResponse editProfileUpdateResponse) {
                        view.hideRegisterProgress();
                        if (editProfileUpdateResponse.isError()) {
                            view.showRegisterSuccess(editProfileUpdateResponse.getMessage());
                        } else {
                            // Later uploads (photo, location) send the username stored here.
                            SessionStore.setProfile(editProfileUpdateResponse.getData().getProfile_photo(), editProfileUpdateResponse.getData().getUsername());
                            SessionStore.clearPassword();
                            view.showRegisterFailure();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideRegisterProgress();
                        view.showRegisterError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Call when the screen goes away. It cancels in-flight calls and the breeds pipeline, so no
     * view callback fires afterwards. It cannot be undone: later loads are disposed as soon as
     * they subscribe.
     */
    public void dispose() {
        disposables.dispose();
    }
}
