/*
 * Connects a RegisterPassword screen to its layout: the constructor looks up the four text fields
 * and stores them in the activity, then routes the submit button's clicks to Submit. unbind undoes
 * this, clearing the activity's fields and the button's listener.
 */
package co.brivedex.synapps.activities.registerPassword;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class RegisterPassword_ViewBinding implements Unbinder {
  private RegisterPassword target;

  private View viewSubmit;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here rather than leaving a
   * field null.
   */
  public RegisterPassword_ViewBinding(final RegisterPassword target, View source) {
    this.target = target;

    View view;
    target.UsernameCreate = Utils.findRequiredViewAsType(source, R.id.UsernameCreate, "field 'UsernameCreate'", AppCompatEditText.class);
    target.PetName = Utils.findRequiredViewAsType(source, R.id.PetName, "field 'PetName'", AppCompatEditText.class);
    target.PasswordCreate = Utils.findRequiredViewAsType(source, R.id.PasswordCreate, "field 'PasswordCreate'", AppCompatEditText.class);
    target.ConfirmPasswordCreate = Utils.findRequiredViewAsType(source, R.id.ConfirmPasswordCreate, "field 'ConfirmPasswordCreate'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'Submit'");
    viewSubmit = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap runs Submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Submit();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterPassword target = this.target;
    // A second call to unbind fails fast instead of touching references that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views, so Submit must not run after unbind.
    target.UsernameCreate = null;
    target.PetName = null;
    target.PasswordCreate = null;
    target.ConfirmPasswordCreate = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
