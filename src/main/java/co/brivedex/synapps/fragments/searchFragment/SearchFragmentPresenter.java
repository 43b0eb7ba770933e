/*
 * Loads the category list from getAnimals and passes it to a SearchFragmentView. loadData shows
 * progress, runs the request on the io scheduler and delivers the result on the main thread.
 * Progress is hidden on both success and failure. Each subscription goes into a
 * CompositeDisposable, which dispose clears.
 */
package co.brivedex.synapps.fragments.searchFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.category.CategoryResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class SearchFragmentPresenter {
    private final ApiService dataManager;
    private final SearchFragmentView view;
    private CompositeDisposable disposable;

    SearchFragmentPresenter(ApiService dataManager, SearchFragmentView view) {
        this.dataManager = dataManager;
        this.view = view;
        disposable = new CompositeDisposable();
    }

    void loadData() {
        view.showProgress();

        dataManager.getAnimals()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<CategoryResponse>() {
                    @Override
                    protected void onSuccess(CategoryResponse response) {
                        view.hideProgress();
                        // If the response, its data or the nested list is null, showResults is
                        // skipped and the pager is left as it is. No error flag is checked on this
                        // response.
                        if (response != null && response.getData() != null && response.getData().getData() != null)
                            view.showResults(response.getData().getData());
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.hideProgress();
                        view.showError(throwable.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets dispose cancel a request still in
                        // flight. A disposed composite disposes later subscriptions at once, so
                        // loadData after dispose delivers nothing.
                        disposable.add(d);
                    }
                });
    }

    void dispose() {
        disposable.dispose();
    }
}
