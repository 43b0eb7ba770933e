/*
 * Connects the Rules activity to its layout. The constructor stores the rules text view, swipe
 * refresh layout and progress bar in the activity's fields, and routes taps on the agree and back
 * views to agreeTerms and onBackPressed through debouncing click listeners. The two clicked views
 * are kept only so unbind() can clear their listeners. unbind() works once: it nulls the fields,
 * detaches both listeners, and throws IllegalStateException if called again.
 */
package co.brivedex.synapps.activities.rules;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class Rules_ViewBinding implements Unbinder {
  private Rules target;

  private View agreeTermsView;

  private View backView;

  public Rules_ViewBinding(Rules target, View source) {
    this.target = target;

    target.rules = Utils.findRequiredViewAsType(source, R.id.rules, "field 'rules'", AppCompatTextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.agreeTerms, "method 'agreeTerms'");
    agreeTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeTerms();
      }
    });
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
    Rules target = this.target;
    // A second unbind finds the target already cleared and fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rules = null;
    target.swipeRefresh = null;
    target.progressBar = null;

    agreeTermsView.setOnClickListener(null);
    agreeTermsView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
