package co.brivedex.synapps.fragments.suggestionsFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.base.RequestController;
import co.brivedex.synapps.models.UserListResponse;

/**
 * Loads the suggestion list once per call. service and disposables come from RequestController.
 */
class SuggestionsPresenter extends RequestController {

    private final SuggestionsView view;

    SuggestionsPresenter(ApiService dataManager, SuggestionsView view) {
        this.service = dataManager;
        this.view = view;
    }

    void loadSuggestions() {
        // Progress is shown before the request. Both onResponse and onFailure hide it.
        view.showProgress();
        service.getSuggestions()
                .b(io.reactivex.e0.b_2.b())
                .a(io.reactivex.y.b.a_2.a())
                .b()
                .subscribe(new BaseObserver<UserListResponse>() {
                    @Override
                    protected void onResponse(UserListResponse response) {
                        view.hideProgress();
                        // A failed response with null data only hides progress and shows no
                        // message.
                        if (response.isSuccessful())
                            view.showSuggestions(response.getItems());
                        else if (response.getData() != null) {
                            view.showMessage(response.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideProgress();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.b_2 d) {
                        // The subscription is collected so the presenter's dispose can cancel a
                        // pending request.
                        disposables.b(d);
                    }

                });
    }
}
