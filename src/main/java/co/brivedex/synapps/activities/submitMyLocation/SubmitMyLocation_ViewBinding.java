/*
 * Wires the Submit and Skip buttons of the location screen to the activity's Submit() and Skip()
 * methods. It keeps each button so unbind() can detach its listener and drop the reference to the
 * activity.
 */
package co.brivedex.synapps.activities.submitMyLocation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class SubmitMyLocation_ViewBinding implements Unbinder {
  private SubmitMyLocation target;

  private View viewSubmit;

  private View viewSkip;

  public SubmitMyLocation_ViewBinding(final SubmitMyLocation target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks R.id.submit; the quoted text only names the binding in that error
    // message.
    view = Utils.findRequiredView(source, R.id.submit, "method 'Submit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.Skip, "method 'Skip'");
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Skip();
      }
    });
  }

  @Override
  public void unbind() {
    SubmitMyLocation target = this.target;
    // A second unbind() call fails here because the first one sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
