/*
 * Callbacks that ReportPostPresenter makes into the report dialog: loading state and result for
 * the reason list, then progress and result for a sent report.
 */
package co.brivedex.synapps.dialogs.reportPostDialog;

import co.brivedex.synapps.models.reports.Category;

import java.util.List;

public interface ReportPostView {

    void hideLoading();

    void onReasonsError(String message);

    void showReasons(List<Category> types);

    void showLoading();

    void onReasonsFailure(String message);

    void onReportFailure(String on);

    void onReportError(String message);

    void onReportSuccess(String message);

    void showReportProgress();

    void hideReportProgress();
}
