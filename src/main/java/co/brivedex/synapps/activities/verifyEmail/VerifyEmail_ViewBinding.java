/*
 * Connects VerifyEmail to its layout. It fills the code field, both progress bars, the Next
 * button, the resend link and the counter into the activity's fields. Clicks on Next, the resend
 * link and the back control go to Next(), ResendCode() and onBackPressed(). The click views are
 * kept so unbind() can remove their listeners, and unbind() nulls every field it set.
 */
package co.brivedex.synapps.activities.verifyEmail;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class VerifyEmail_ViewBinding implements Unbinder {
  private VerifyEmail target;

  private View viewNextEmail;

  private View viewNotSend;

  private View viewBackEmail;

  public VerifyEmail_ViewBinding(final VerifyEmail target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class; the quoted text names
    // the binding in that error message.
    target.CodeEmail = Utils.findRequiredViewAsType(source, R.id.CodeEmail, "field 'CodeEmail'", AppCompatEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // NextEmail is both a field and a click target, so the view is found once, cast for the field
    // and kept for unbind; notSend below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.NextEmail, "field 'NextEmail' and method 'Next'");
    target.NextEmail = Utils.castView(view, R.id.NextEmail, "field 'NextEmail'", AppCompatButton.class);
    viewNextEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Next();
      }
    });
    view = Utils.findRequiredView(source, R.id.notSend, "field 'notSend' and method 'ResendCode'");
    target.notSend = Utils.castView(view, R.id.notSend, "field 'notSend'", AppCompatTextView.class);
    viewNotSend = view;
    // Debouncing keeps a quick double tap on the resend link from starting two resend requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ResendCode();
      }
    });
    target.counterText = Utils.findRequiredViewAsType(source, R.id.counterText, "field 'counterText'", AppCompatTextView.class);
    target.ResendProgressBar = Utils.findRequiredViewAsType(source, R.id.ResendProgressBar, "field 'ResendProgressBar'", ProgressBar.class);
    // The back control leads to onBackPressed, which in VerifyEmail opens the login screen.
    view = Utils.findRequiredView(source, R.id.BackEmail, "method 'onBackPressed'");
    viewBackEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyEmail target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CodeEmail = null;
    target.progressBar = null;
    target.NextEmail = null;
    target.notSend = null;
    target.counterText = null;
    target.ResendProgressBar = null;

    viewNextEmail.setOnClickListener(null);
    viewNextEmail = null;
    viewNotSend.setOnClickListener(null);
    viewNotSend = null;
    viewBackEmail.setOnClickListener(null);
    viewBackEmail = null;
  }
}
