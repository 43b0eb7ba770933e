/*
 * Binds the video picker fragment's views by id and connects its buttons. The constructor assigns
 * camera, exChange, flashView and progressBar on the fragment and sets debouncing click listeners
 * that call exChange, Flash and pick. unbind nulls those four fields and removes the three
 * listeners. A second call throws.
 */
package co.brivedex.synapps.fragments.pickerVideoFragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.SquareCameraView;

public class PickerVideoFragment_ViewBinding implements Unbinder {
  private PickerVideoFragment target;

  /**
   * These references exist only so unbind can remove the click listeners it set.
   */
  private View exChangeView;

  private View flashView;

  private View pickView;

  public PickerVideoFragment_ViewBinding(final PickerVideoFragment target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field if the layout lacks this id or it has
    // another type.
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", SquareCameraView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.exChange, "field 'exChange' and method 'exChange'");
    target.exChange = Utils.castView(view, R.id.exChange, "field 'exChange'", AppCompatImageView.class);
    exChangeView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one is
    // handled, so a double tap on record does not start and stop at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.Flash, "field 'Flash' and method 'Flash'");
    target.flashView = Utils.castView(view, R.id.Flash, "field 'Flash'", AppCompatImageView.class);
    flashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Flash();
      }
    });
    // progressBar is bound as a field only, with no click listener, so unbind just nulls it.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.pick, "method 'pick'");
    pickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pick();
      }
    });
  }

  @Override
  public void unbind() {
    PickerVideoFragment target = this.target;
    // Because target is cleared on the next line, a second unbind fails here instead of releasing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camera = null;
    target.exChange = null;
    target.flashView = null;
    // Once this is null, timer callbacks that touch progressBar must already be cancelled, which
    // onDestroyView does before unbinding.
    target.progressBar = null;

    exChangeView.setOnClickListener(null);
    exChangeView = null;
    flashView.setOnClickListener(null);
    flashView = null;
    pickView.setOnClickListener(null);
    pickView = null;
  }
}
