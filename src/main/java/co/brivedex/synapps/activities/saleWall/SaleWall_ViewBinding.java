/*
 * Connects SaleWall to its inflated layout. The constructor looks up each required view by id,
 * assigns it to the activity's fields, wires the submit and back views to submit() and
 * onBackPressed(), and loads the generic error string. unbind reverses this by clearing the fields
 * and the two click listeners, and it may run only once.
 */
package co.brivedex.synapps.activities.saleWall;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class SaleWall_ViewBinding implements Unbinder {
  private SaleWall target;

  private View submitView;
  private View backView;

  public SaleWall_ViewBinding(final SaleWall target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the layout or has another type, so
    // layout changes must keep these ids and types.
    target.orderView = Utils.findRequiredViewAsType(source, R.id.orderView, "field 'orderView'", ConstraintLayout.class);
    target.spinnerAnimalPick = Utils.findRequiredViewAsType(source, R.id.spinnerAnimalPick, "field 'spinnerAnimalPick'", AppCompatSpinner.class);
    target.spinnerPickType = Utils.findRequiredViewAsType(source, R.id.spinnerPickType, "field 'spinnerPickType'", AppCompatSpinner.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", AppCompatTextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.priceText, "field 'priceText'", AppCompatTextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.typeText, "field 'typeText'", AppCompatTextView.class);
    // The submit view is kept in submitView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", AppCompatButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressGet = Utils.findRequiredViewAsType(source, R.id.progressGet, "field 'progressGet'", ProgressBar.class);
    // The back view is only wired to a click, not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });

    // onError is filled here, so showErrorMessage has text only after binding.
    target.onError = source.getContext().getResources().getString(R.string.onError);
  }

  @Override
  public void unbind() {
    SaleWall target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderView = null;
    target.spinnerAnimalPick = null;
    target.spinnerPickType = null;
    target.timeText = null;
    target.priceText = null;
    target.typeText = null;
    target.submit = null;
    target.progressBar = null;
    target.progressGet = null;

    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
