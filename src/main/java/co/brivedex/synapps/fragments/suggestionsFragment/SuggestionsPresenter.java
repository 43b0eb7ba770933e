/*
 * Loads the suggestion list through ApiService and reports the result through SuggestionsView.
 * loadSuggestions shows progress, runs the request on the io scheduler and delivers the result on
 * the main thread. It adds its subscription to the disposables inherited from RequestController. A
 * response without an error flag passes its data to showSuggestions, and an error flag shows the
 * server message. A thrown failure passes the exception message to showError.
 */
package co.brivedex.synapps.fragments.suggestionsFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.base.RequestController;
import co.brivedex.synapps.models.UserListResponse;

class SuggestionsPresenter extends RequestController {

    private final SuggestionsView view;

    SuggestionsPresenter(ApiService dataManager, SuggestionsView view) {
        // service is inherited from RequestController, and the request goes through it.
        this.service = dataManager;
        this.view = view;
    }

    void loadSuggestions() {
        // Progress is shown before the request. Both onSuccess and onFailure hide it.
        view.showProgress();
        service.getSuggestions()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<UserListResponse>() {
                    @Override
                    protected void onSuccess(UserListResponse response) {
                        view.hideProgress();
                        // A failed response with a null message only hides progress and shows no
                        // message.
                        if (!response.isError())
                            view.showSuggestions(response.getData());
                        else if (response.getMessage() != null) {
                            view.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideProgress();
                        // The fragment ignores this message and shows its own string resource.
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Adding the subscription to the inherited disposables lets it be
                        // cancelled together with the others held there.
                        disposables.add(d);
                    }

                });
    }
}
