/*
 * Fetches the general account data on the IO scheduler and routes the response, on the main
 * thread, to one of the EditProfileView callbacks. The subscription is kept in a
 * CompositeDisposable that dispose() clears when the fragment's view is destroyed. After that, any
 * request the presenter starts is cancelled as soon as it subscribes.
 */
package co.brivedex.synapps.editprofile;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.EditProfileUpdateResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class EditProfilePresenter {

    private final ApiService dataManager;
    private final EditProfileView view;
    private CompositeDisposable disposables;

    EditProfilePresenter(ApiService dataManager, EditProfileView view) {

        this.dataManager = dataManager;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    void dispose() {
        // A disposed composite also disposes every Disposable added later, so this presenter
        // cannot deliver results afterwards.
        disposables.dispose();
    }

    void updateProfile() {
        // subscribeOn puts the request on the IO scheduler, and observeOn delivers the result on
        // the main thread, which the fragment's toast and dismiss calls require.
        dataManager
                .getGeneralAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<EditProfileUpdateResponse>() {
                    @Override
                    protected void onSuccess(EditProfileUpdateResponse response) {
                        // A flagged response never reaches getData(); its server message is shown
                        // through showSuccess.
                        if (response.isError()) {
                            view.showSuccess(response.getMessage());
                        } else {
                            // With null data the server's message is shown instead, so one of the
                            // fragment's dismiss() paths still runs.
                            if (response.getData() != null) {
                                // getData() is read twice here, so the null check above holds only
                                // if the response returns the same value on each call.
                                view.onProfileEdited(response.getData());
                            } else {
                                view.showSuccess(response.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is added before any result arrives, so dispose() can
                        // cancel the request while it is still running.
                        disposables.add(d);
                    }
                });
    }
}
