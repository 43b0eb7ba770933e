package co.brivedex.synapps.dialogs.customerPostInformationDialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

/**
 * Routes taps on R.id.report to report(). unbind() removes the listener and may run only once.
 */
public class CustomerPostInformationDialog_ViewBinding implements Unbinder {
  private CustomerPostInformationDialog target;

  private View reportView;

  public CustomerPostInformationDialog_ViewBinding(final CustomerPostInformationDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.report, "method 'report'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.report();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() call fails here, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    reportView.setOnClickListener(null);
    reportView = null;
  }
}
