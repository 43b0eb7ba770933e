/*
 * Looks up the change-password views in the inflated layout, stores them in the activity's fields
 * and wires the done and back views to its methods. unbind clears those fields and listeners and
 * works only once; a second call throws IllegalStateException.
 */
package co.brivedex.synapps.activities.changePassword;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ChangePassword_ViewBinding implements Unbinder {
  private ChangePassword target;

  private View doneView;

  private View backView;

  public ChangePassword_ViewBinding(ChangePassword target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without done fails here instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'done'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", AppCompatTextView.class);
    // Kept so unbind can remove the listener later.
    doneView = view;
    // DebouncingOnClickListener ignores clicks arriving before the main thread has processed the
    // current one, which limits double submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.currentPassword = Utils.findRequiredViewAsType(source, R.id.currentPassword, "field 'currentPassword'", AppCompatEditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", AppCompatEditText.class);
    target.newPasswordAgain = Utils.findRequiredViewAsType(source, R.id.newPasswordAgain, "field 'newPasswordAgain'", AppCompatEditText.class);
    // Back reuses the activity's onBackPressed, which just closes the screen normally.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing fields makes any later unbind fail fast.
    ChangePassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.done = null;
    target.progressBar = null;
    target.currentPassword = null;
    target.newPassword = null;
    target.newPasswordAgain = null;

    doneView.setOnClickListener(null);
    doneView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
