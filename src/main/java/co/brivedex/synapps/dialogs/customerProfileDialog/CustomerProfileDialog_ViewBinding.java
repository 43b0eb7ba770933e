/*
 * Links the block view of the profile dialog's layout to CustomerProfileDialog.Block through a
 * debouncing click listener when ButterKnife binds the dialog in onCreateView. The target and the
 * view stay in fields so unbind() can detach the listener.
 */
package co.brivedex.synapps.dialogs.customerProfileDialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

/**
 * Routes taps on R.id.block to Block(). unbind() removes the listener and may run only once.
 */
public class CustomerProfileDialog_ViewBinding implements Unbinder {
  private CustomerProfileDialog target;

  private View blockView;

  public CustomerProfileDialog_ViewBinding(final CustomerProfileDialog target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.block is missing from the inflated layout; the text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.block, "method 'Block'");
    blockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Block();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    blockView.setOnClickListener(null);
    blockView = null;
  }
}
