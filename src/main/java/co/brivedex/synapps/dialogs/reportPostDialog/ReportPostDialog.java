/*
 * Lets the user report a post by picking a reason from a list loaded from the server and adding
 * free text. onCreate injects the ApiService, builds the presenter with this dialog as its
 * ReportPostView, reads the post id and creates the reason adapter. onViewCreated then sets up the
 * list and asks the presenter for reasons. The presenter calls back into the view methods on the
 * main thread, the adapter reports the chosen reason through onReasonSelected, and onReport sends
 * it. onDestroyView disposes the presenter's requests before ButterKnife clears the bound views.
 */
package co.brivedex.synapps.dialogs.reportPostDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.reportPostAdapter.ReportPostAdapter;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.models.reports.Category;
import co.brivedex.synapps.toast.ToastHelper;

import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;

public class ReportPostDialog extends DialogFragment implements ReportPostView, ReportPostAdapter.OnReasonSelectedListener {

    /**
     * Set by ReportPostDialogMembersInjector during inject(this) in onCreate, before the presenter
     * receives it.
     */
    ApiService repository;
    /**
     * This field and the five view fields below it are assigned by ReportPostDialog_ViewBinding in
     * onCreateView and nulled again in onDestroyView.
     */
    AppCompatEditText reasonText;
    View view;
    RecyclerView recycler;
    ProgressBar progressBar;
    AppCompatButton report;
    ProgressBar progressBarHandler;
    Retrofit retrofit;
    private int postId;
    /**
     * 0 means no reason has been chosen yet; onReasonSelected replaces it, and onReport refuses to
     * send while it is still 0.
     */
    private int selectedReason = 0;
    private Unbinder unbinder;
    private ReportPostAdapter adapter;
    private ReportPostPresenter presenter;

    public ReportPostDialog() {
    }

    /**
     * Uses adapter and presenter created in onCreate, so onCreate must have run first. The adapter
     * is attached before loadReasons so that showReasons has a target.
     */
    private void N0() {
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
        presenter.loadReasons();
    }

    /**
     * Stores the post id under "postTag", the key onCreate reads back.
     */
    public static ReportPostDialog newInstance(int post) {
        ReportPostDialog dialog = new ReportPostDialog();
        Bundle args = new Bundle();
        args.putInt("postTag", post);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_report_post, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound recycler exists when N0 configures it.
        N0();
    }

    /**
     * A failure to load reasons closes the dialog. A failure to send a report does not, so the user
     * can try again.
     */
    @Override
    public void onReasonsError(String message) {
        ToastHelper.showToast(getActivity(), message, false);
        dismissAllowingStateLoss();
    }

    @Override
    public void showReasons(List<Category> reasons) {
        //send visibility to view objects
        report.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        reasonText.setVisibility(View.VISIBLE);

        // The reasons reach the adapter only after the report controls are shown; N0 had already
        // attached that adapter to the recycler.
        adapter.setReasons(reasons);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReasonsFailure(String e) {
        // On a transport failure a generic error string is shown in place of the exception
        // message, and the dialog closes as in onReasonsError.
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialogStyle);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        presenter = new ReportPostPresenter(repository, this);
        postId = getArguments().getInt("postTag");
        adapter = new ReportPostAdapter();
        // The adapter reports each selection back to onReasonSelected through this listener.
        adapter.setListener(this);
    }

    @Override
    public void onReasonSelected(int reason) {
        selectedReason = reason;
    }

    @Override
    public void onReportFailure(String on) {
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }

    @Override
    public void onReportError(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void onReportSuccess(String message) {
        ToastHelper.showToast(getActivity(), message, false);
        // dismissAllowingStateLoss lets the dialog close even when the response arrives after the
        // host has saved its state.
        dismissAllowingStateLoss();
    }

    void onReport() {

        // Example: with selectedReason 3 the presenter gets (3, postId, the field's text); with 0
        // a toast asks for a reason and nothing is sent.
        if (selectedReason != 0)
            presenter.sendReport(selectedReason, postId, Objects.requireNonNull(reasonText.getText()).toString());
        else
            ToastHelper.showToast(getActivity(), getResources().getString(R.string.selectReasonError), false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is disposed before unbinding, so that pending responses can't reach views
        // that unbinder.unbind() has already nulled.
        presenter.dispose();
        unbinder.unbind();
    }

    @Override
    public void showReportProgress() {
        // While a report is being sent, the inputs are disabled and the report button is hidden
        // behind progressBarHandler, so it cannot be tapped again; hideReportProgress undoes each
        // of these steps.
        reasonText.setEnabled(false);
        recycler.setEnabled(false);
        report.setVisibility(View.INVISIBLE);
        progressBarHandler.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReportProgress() {
        reasonText.setEnabled(true);
        recycler.setEnabled(true);
        progressBarHandler.setVisibility(View.GONE);
        report.setVisibility(View.VISIBLE);
    }
}
