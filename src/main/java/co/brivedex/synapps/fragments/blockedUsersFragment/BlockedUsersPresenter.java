/*
 * Loads the blocked-user list once per call and reports the outcome to a BlockedUsersView. The
 * request is subscribed on the io scheduler and observed on the Android main thread, so the view
 * callbacks run on the UI thread. Every subscription's Disposable is collected in one
 * CompositeDisposable, which lets dispose() cancel whatever is still pending.
 */
package co.brivedex.synapps.fragments.blockedUsersFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.user.UserListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

class BlockedUsersPresenter {

    private final ApiService dataManager;
    private final BlockedUsersView view;
    private CompositeDisposable disposables;

    BlockedUsersPresenter(final ApiService dataManager, final BlockedUsersView view) {
        this.dataManager = dataManager;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    void loadBlockedUsers() {
        // Shown before the request starts; both the success and failure callbacks hide it again.
        view.showProgress();

        dataManager.getBlockedUsers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<UserListResponse>() {
                    @Override
                    protected void onSuccess(final UserListResponse response) {
                        view.hideProgress();

                        // A response flagged as an error shows its server message and leaves the
                        // list unchanged.
                        if (response.isError()) {
                            view.showMessage(response.getMessage());
                            return;

                        }

                        //success
                        if (response.getData() == null) {
                            //there are no users
                            return;
                        }

                        // Reached only for a non-error response with non-null data; null data also
                        // leaves the adapter's current list as it is.
                        view.showUsers(response.getData());
                    }

                    @Override
                    protected void onFailure(final Throwable e) {
                        view.hideProgress();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(final Disposable d) {
                        // Storing the Disposable is what lets dispose() cancel this request.
                        disposables.add(d);
                    }
                });
    }

    /**
     * A disposed CompositeDisposable also disposes anything added later, so a loadBlockedUsers
     * call after this is cancelled as soon as it subscribes.
     */
    void dispose() {
        disposables.dispose();
    }
}
