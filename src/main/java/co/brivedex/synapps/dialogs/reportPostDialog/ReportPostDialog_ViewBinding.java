/*
 * Fills ReportPostDialog's view fields from the inflated layout when onCreateView binds it, and
 * returns the Unbinder that onDestroyView uses to clear them. The report button is both a field
 * and a click source. It is looked up once as a plain View, cast for the field, and kept in
 * reportView for unbind().
 */
package co.brivedex.synapps.dialogs.reportPostDialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

/**
 * Binds six view fields into the dialog and routes report taps to onReport(). unbind() nulls every
 * one of them.
 */
public class ReportPostDialog_ViewBinding implements Unbinder {
  private ReportPostDialog target;

  private View reportView;

  public ReportPostDialog_ViewBinding(final ReportPostDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing from the layout; the typed variants
    // also throw if the view has another class.
    target.reasonText = Utils.findRequiredViewAsType(source, R.id.reasonText, "field 'reasonText'", AppCompatEditText.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onReport'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", AppCompatButton.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReport();
      }
    });
    target.progressBarHandler = Utils.findRequiredViewAsType(source, R.id.progressBarHandler, "field 'progressBarHandler'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the dialog's view fields can
    // still be nulled through it.
    ReportPostDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonText = null;
    target.view = null;
    target.recycler = null;
    target.progressBar = null;
    target.report = null;
    target.progressBarHandler = null;

    reportView.setOnClickListener(null);
    reportView = null;
  }
}
