/*
 * Binds one report row view to a ReportPostAdapter.ReportViewHolder by storing the
 * AppCompatRadioButton with id R.id.reason in the holder's reason field, then clears it on unbind.
 * The holder's ButterKnife.bind call reaches this constructor.
 */
package co.brivedex.synapps.adapters.reportPostAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ReportPostAdapter$ReportViewHolder_ViewBinding implements Unbinder {
  private ReportPostAdapter.ReportViewHolder target;

  public ReportPostAdapter$ReportViewHolder_ViewBinding(ReportPostAdapter.ReportViewHolder target,
      View source) {
    this.target = target;

    // Throws if row_report_post lacks R.id.reason or it is another view type, so a layout mismatch
    // fails when the holder is created.
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    ReportPostAdapter.ReportViewHolder target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reason = null;
  }
}
