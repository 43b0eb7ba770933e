/*
 * Loads the rules text for a RulesView: loadRules shows progress, fetches on the IO scheduler and
 * handles the result on the main thread. Server-flagged errors go to showMessage and failed
 * requests to showError. The text is shown only when both the data and its rules are non-null.
 * Each subscription joins one CompositeDisposable, so dispose() cancels a load in flight; any
 * loadRules after that is disposed on subscribe.
 */
package co.brivedex.synapps.activities.rules;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.rules.RuleResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

class RulesPresenter {
    private final ApiService apiService;
    private final RulesView view;
    private CompositeDisposable disposables;

    RulesPresenter(ApiService apiService, RulesView view) {
        this.apiService = apiService;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    /**
     * Each call, including each pull-to-refresh, starts a new request; earlier ones are not
     * cancelled.
     */
    void loadRules() {
        view.showProgress();
        apiService.getRules()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<RuleResponse>() {
                    @Override
                    protected void onSuccess(RuleResponse ruleResponse) {
                        view.hideProgress();
                        if (ruleResponse.isError()) {
                            view.showMessage(ruleResponse.getMessage());
                        } else {
                            // Missing data or rules leave the previous text in place with no
                            // message.
                            if (ruleResponse.getData() != null)
                                if (ruleResponse.getData().getRules() != null)
                                    view.showRules(ruleResponse.getData().getRules());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideProgress();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets dispose() cancel this request.
                        disposables.add(d);
                    }
                });
    }

    void dispose() {
        disposables.dispose();
    }

}
