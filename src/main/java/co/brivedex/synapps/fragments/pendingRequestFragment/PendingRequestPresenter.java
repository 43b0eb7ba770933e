/*
 * Runs the screen's three network calls (load the pending list, accept a request, reject a
 * request) on the io scheduler and handles their results on the Android main thread. Every
 * subscription is added to one CompositeDisposable, so dispose cancels all calls still in flight,
 * and any subscription added after that is disposed at once. Accept and reject hide the row's
 * buttons behind its progress bar during the call and restore them on both success and failure. An
 * answer whose error flag is set shows its message; a failed call shows the error toast.
 */
package co.brivedex.synapps.fragments.pendingRequestFragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.BaseResponseModel;
import co.brivedex.synapps.models.UserListResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

class PendingRequestPresenter {

    /**
     * The fragment; calls reach it only until dispose cuts off pending results.
     */
    private final PendingRequestView view;
    private final ApiService repository;
    private CompositeDisposable disposables;


    PendingRequestPresenter(ApiService repository, PendingRequestView view) {
        this.repository = repository;
        this.view = view;
        disposables = new CompositeDisposable();

    }

    /**
     * showLoading runs synchronously before the request is subscribed, and hideLoading runs on
     * both the success and failure paths, so the indicator never stays up.
     */
    void loadRequests() {

        view.showLoading();

        repository.getPendingRequests()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<UserListResponse>() {
                    @Override
                    protected void onSuccess(UserListResponse response) {

                        view.hideLoading();
                        // A flagged answer only shows its message; a null data list leaves the
                        // adapter untouched.
                        if (response.isError())
                            view.showMessage(response.getMessage());
                        else if (response.getData() != null)
                            view.showRequests(response.getData());

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideLoading();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Once the container has been disposed, adding to it disposes this
                        // subscription immediately.
                        disposables.add(d);
                    }
                });
    }

    void acceptRequest(int position, int requestId, AppCompatButton confirmButton, AppCompatButton deleteButton, ProgressBar progressBar) {

        // Invisible buttons receive no taps, so the same request cannot be sent again while this
        // one is pending.
        showProgress(confirmButton, deleteButton, progressBar);
        repository.acceptFollowRequest(requestId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel response) {

                        showButtons(confirmButton, deleteButton, progressBar);
                        // The row is removed only when the response is not flagged; it is found by
                        // the id, as an earlier answer may have moved it.
                        if (response.isError())
                            view.showMessage(response.getMessage());
                        else
                            view.removeRequest(requestId);

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Buttons come back after a failure so the user can retry.
                        showButtons(confirmButton, deleteButton, progressBar);

                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        disposables.add(d);

                    }
                });
    }

    /**
     * Cancels every call added so far; the container cannot be reused afterwards.
     */
    void dispose() {
        disposables.dispose();
    }

    /**
     * Mirrors acceptRequest except for the endpoint; success also removes the row by id.
     */
    void rejectRequest(int position, int requestId, AppCompatButton confirmButton, AppCompatButton deleteButton, ProgressBar progressBar) {
        showProgress(confirmButton, deleteButton, progressBar);
        repository.rejectFollowRequest(requestId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel response) {
                        showButtons(confirmButton, deleteButton, progressBar);
                        if (response.isError())
                            view.showMessage(response.getMessage());
                        else
                            view.removeRequest(requestId);

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        showButtons(confirmButton, deleteButton, progressBar);
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }
                });
    }

    /**
     * INVISIBLE keeps the buttons' space, so the row's size does not change while the progress bar
     * shows.
     */
    private void showProgress(AppCompatButton confirmButton, AppCompatButton deleteButton, ProgressBar progressBar) {
        confirmButton.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The progress bar goes GONE, while the buttons that return had only been INVISIBLE.
     */
    private void showButtons(AppCompatButton confirmButton, AppCompatButton deleteButton, ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
    }
}
