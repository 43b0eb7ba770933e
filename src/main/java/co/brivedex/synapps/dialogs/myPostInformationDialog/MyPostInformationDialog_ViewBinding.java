/*
 * Links two views of the post dialog's layout to MyPostInformationDialog: taps on R.id.delete call
 * delete() and taps on R.id.edit call edit(), each through a DebouncingOnClickListener. Both views
 * are kept in fields after binding. unbind(), which the dialog calls from onDestroyView, can then
 * remove both listeners and drop the references.
 */
package co.brivedex.synapps.dialogs.myPostInformationDialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class MyPostInformationDialog_ViewBinding implements Unbinder {
  private MyPostInformationDialog target;

  private View deleteView;

  private View editView;

  public MyPostInformationDialog_ViewBinding(final MyPostInformationDialog target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.delete is not in the inflated layout, naming method 'delete' in the message;
    // the edit lookup below works the same way.
    view = Utils.findRequiredView(source, R.id.delete, "method 'delete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // view is reassigned here. deleteView already holds the first view, so unbind() can still clear
    // it.
    view = Utils.findRequiredView(source, R.id.edit, "method 'edit'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
