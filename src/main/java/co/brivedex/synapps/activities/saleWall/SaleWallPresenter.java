/*
 * Runs the promotion screen's network calls through ApiService with RxJava. Each request runs on
 * the io scheduler, reports on the Android main thread and hands its results to the SaleWallView.
 * Every subscription is added to one CompositeDisposable, so dispose cancels all in-flight calls
 * at once. The view calls loadAnimals first and calls loadPickTypes once animals arrive, and
 * submitOrder sends the post id fixed at construction with the two chosen ids. Each failure hides
 * the matching progress indicator and forwards the exception message to showErrorMessage.
 */
package co.brivedex.synapps.activities.saleWall;

import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.models.category.CategoryResponse;
import co.brivedex.synapps.models.plans.PlanResponse;
import co.brivedex.synapps.models.promote.PromoteResponse;

import io.reactivex.disposables.Disposable;

class SaleWallPresenter {

    private final ApiService service;
    private final SaleWallView view;
    private final int postId;
    /**
     * Holds the Disposable of each request; anything added after dispose is disposed immediately.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    SaleWallPresenter(ApiService service, SaleWallView view, int postId) {
        this.service = service;
        this.view = view;
        this.postId = postId;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Progress is shown before subscribing and hidden on both success and failure. A null response
     * or a missing nested list is ignored without telling the view, so no list arrives and the
     * plan request never starts.
     */
    void loadAnimals() {
        view.showGetProgress();
        service.getAnimals()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<CategoryResponse>() {
                    @Override
                    protected void onSuccess(CategoryResponse response) {
                        view.hideGetProgress();
                        if (response != null && response.getData() != null && response.getData().getData() != null) {
                            view.showAnimals(response.getData().getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideGetProgress();
                        view.showErrorMessage(e.getMessage());
                    }

                    // Registering here is what lets dispose cancel this request.
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * A response with the error flag set shows the server message. A success without data calls
     * onOrderSuccess, which closes the screen, and a success with data passes its url to
     * showDialog. A null response only hides the loading state.
     */
    void submitOrder(int pickTypeId, int animalId) {
        view.showSubmitLoading();
        service.promotePost(postId, pickTypeId, animalId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<PromoteResponse>() {
                    @Override
                    protected void onSuccess(PromoteResponse response) {
                        view.hideSubmitLoading();
                        if (response != null) {
                            if (response.isError()) {
                                view.showMessage(response.getMessage());
                            } else {
                                if (response.getData() == null)
                                    view.onOrderSuccess(postId, response.getMessage());
                                else
                                    view.showDialog(response.getData().getUrl());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideSubmitLoading();
                        view.showErrorMessage(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Unlike the animal response, this one carries an error flag whose message is shown; a null
     * response or null data list is ignored.
     */
    void loadPickTypes() {
        view.showGetProgress();
        service.getPromotionTypes()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<PlanResponse>() {
                    @Override
                    protected void onSuccess(PlanResponse response) {
                        view.hideGetProgress();
                        if (response != null) {
                            if (response.isError())
                                view.showMessage(response.getMessage());
                            else if (response.getData() != null) {
                                view.showPickTypes(response.getData());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideGetProgress();
                        view.showErrorMessage(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Called from the activity's onDestroy; cancels every request still tracked.
     */
    void dispose() {
        disposables.dispose();
    }
}
