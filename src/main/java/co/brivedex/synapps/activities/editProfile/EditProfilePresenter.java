/*
 * Drives the edit-profile screen through two flows. Submitted selections become sub-category
 * lookups whose results reach view.showItems. Profile form strings become a multipart update whose
 * outcome goes to the view and to SessionStore. Both flows share one CompositeDisposable, so a
 * single dispose() call stops the lookup pipeline and any update still running. After dispose,
 * later submits reach no subscriber, and the composite disposes anything added to it at once.
 */
package co.brivedex.synapps.activities.editProfile;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.models.EditProfileUpdateResponse;
import co.brivedex.synapps.models.subcategory.Selection;
import co.brivedex.synapps.models.subcategory.SubCategoryListResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class EditProfilePresenter {

    private final ApiService apiService;
    private final EditProfileView view;
    private CompositeDisposable disposables;
    /**
     * Receives each submitted Selection without replay; once the constructor's subscription is
     * disposed, later submits go nowhere.
     */
    private PublishProcessor<Selection> subject = PublishProcessor.create();

    EditProfilePresenter(ApiService apiService, EditProfileView view) {
        this.apiService = apiService;
        this.view = view;

        this.disposables = new CompositeDisposable();
        // toSerialized lets submit be called from more than one thread. concatMap runs one lookup
        // at a time in submit order and moves on only when createRequest completes, which it does
        // after a result or an error. Selections that arrive while concatMap is requesting no more
        // are dropped, not buffered.
        this.disposables.add(
                subject.toSerialized().onBackpressureDrop()
                        .concatMap(this::createRequest)
                        .subscribe(selectList -> {
                            // A response flagged as an error, or one with null data, leaves the
                            // list unchanged.
                            if (!selectList.isError())
                                if (selectList.getData() != null)
                                    view.showItems(selectList.getData());
                        })
        );

    }


    private RequestBody toTextBody(String s) {
        // Wraps one form value as a text/plain request part, the form each updateProfile argument
        // takes.
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    private Flowable<SubCategoryListResponse> createRequest(Selection selection) {
        // Each selection becomes a stream that emits the API result once (nothing if the lookup
        // fails) and then completes. Its inner subscription is tied to the emitter, so dispose
        // also covers lookups still in flight.
        return Flowable.create(emitter -> emitter.setDisposable(
                apiService.getAnimalBreeds(selection.getSelectedId(), selection.getSelectedName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onBackpressureDrop()
                        .subscribe(animalBreedList -> {
                            emitter.onNext(animalBreedList);
                            emitter.onComplete();
                        }, throwable -> emitter.onComplete())
        ), BackpressureStrategy.BUFFER);
    }

    void dispose() {
        // Disposes the selection pipeline and every update subscription added so far; the
        // composite is not recreated, so this presenter cannot be reused afterwards.
        disposables.dispose();
    }

    void submit(Selection selection) {
        // Queues a lookup; any result reaches view.showItems on the main thread.
        subject.onNext(selection);
    }

    void updateProfile(String username,
                       String first_name,
                       String last_name,
                       String biography,
                       String photo,
                       String email,
                       String gender,
                       String update_password_name,
                       String old_password,
                       String new_password,
                       String new_password_confirm,
                       String selectedAnimalId,
                       String lat,
                       String lng) {

        RequestBody username_t = toTextBody(username);

        RequestBody first_name_t = toTextBody(first_name);

        RequestBody last_name_t = toTextBody(last_name);

        RequestBody biography_t = toTextBody(biography);

        RequestBody photo_t = toTextBody(photo);

        RequestBody email_t = toTextBody(email);

        RequestBody gender_t = toTextBody(gender);

        RequestBody update_password_name_t = toTextBody(update_password_name);

        RequestBody old_password_t = toTextBody(old_password);

        RequestBody new_password_t = toTextBody(new_password);

        RequestBody new_password_confirm_t = toTextBody(new_password_confirm);

        RequestBody selectedAnimalId_t = toTextBody(selectedAnimalId);

        RequestBody lat_t = toTextBody(lat);

        RequestBody lng_t = toTextBody(lng);

        // Progress is shown before the call and hidden again in both onSuccess and onFailure.
        view.showProgress();
        apiService.updateProfile(username_t,
                first_name_t,
                last_name_t,
                biography_t,
                photo_t,
                email_t,
                gender_t,
                update_password_name_t,
                old_password_t,
                new_password_t,
                new_password_confirm_t,
                selectedAnimalId_t,
                lat_t,
                lng_t)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<EditProfileUpdateResponse>() {
                    // Adding the subscription to the shared composite lets dispose() cancel an
                    // update still in flight.
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onSuccess(EditProfileUpdateResponse editProfileModelResponse) {
                        view.hideProgress();
                        // Three outcomes: an error flag shows the server message; otherwise
                        // non-null data is stored and shown; a non-error response with null data
                        // only hides progress.
                        if (editProfileModelResponse.isError())
                            view.showMessage(editProfileModelResponse.getMessage());
                        else if (editProfileModelResponse.getData() != null) {
                            //save user photo
                            SessionStore.setProfile(editProfileModelResponse.getData().getProfile_photo(), editProfileModelResponse.getData().getUsername());
                            // The photo and username are stored in SessionStore before the view
                            // receives the profile, so the session already holds the new values
                            // when showProfile runs.
                            view.showProfile(editProfileModelResponse.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Failures of the call go to showError with the throwable's message, kept
                        // apart from the showMessage path used for API-reported errors.
                        view.hideProgress();
                        view.showError(e.getMessage());
                    }
                });

    }
}
