/*
 * Runs the report dialog's two network calls, one loading reason categories and one sending a
 * report, and turns each outcome into calls on a ReportPostView. Both requests subscribe on the io
 * scheduler and deliver on the Android main thread, so view methods run where views may be
 * touched. Each subscription is added to one CompositeDisposable in onSubscribe, and dispose()
 * cancels all of them; the dialog calls it from onDestroyView.
 */
package co.brivedex.synapps.dialogs.reportPostDialog;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.BaseResponseModel;
import co.brivedex.synapps.models.reports.CategoryList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

class ReportPostPresenter {

    private final ReportPostView view;
    private final ApiService repository;
    /**
     * Shared by both requests; once disposed, any subscription added later is disposed at once, so
     * the presenter cannot be reused after dispose().
     */
    private CompositeDisposable disposables;

    ReportPostPresenter(ApiService repository, ReportPostView view) {
        this.repository = repository;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    void loadReasons() {
        // The loading indicator is shown before subscribing and hidden again in both onSuccess and
        // onFailure.
        view.showLoading();

        repository.getReportTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<CategoryList>() {
                    @Override
                    protected void onSuccess(CategoryList categoryList) {
                        view.hideLoading();
                        if (categoryList.isError()) {
                            view.onReasonsError(categoryList.getMessage());
                        } else {
                            // With no error but null data, loading is hidden and nothing else
                            // happens: the view gets neither reasons nor an error.
                            if (categoryList.getData() != null) {
                                view.showReasons(categoryList.getData());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideLoading();
                        view.onReasonsFailure(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });

    }

    void sendReport(int selectedReason, int postId, String text) {
        // Send progress is shown before the request; each outcome below hides it first, then
        // passes on the result.
        view.showReportProgress();

        repository.reportPost(selectedReason, postId, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel response) {
                        view.hideReportProgress();
                        // Error and success both show the server's message. Only success leads the
                        // view to call dismiss().
                        if (response.isError()) {
                            view.onReportError(response.getMessage());
                        } else {
                            view.onReportSuccess(response.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideReportProgress();
                        view.onReportFailure(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here is what lets dispose() cancel a pending report when the
                        // dialog's view is destroyed.
                        disposables.add(d);
                    }
                });

    }

    void dispose() {
        disposables.dispose();
    }
}
