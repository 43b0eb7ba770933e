/*
 * Binds the photo picker fragment's views by id and connects its three buttons. The constructor
 * assigns camera, exChange and flashView on the fragment and sets debouncing click listeners that
 * call pick, exChange and Flash. unbind reverses this: it nulls the fragment fields and removes
 * every listener. It can run only once, because a second call throws.
 */
package co.brivedex.synapps.fragments.pickerPictureFragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.SquareCameraView;

public class PickerPictureFragment_ViewBinding implements Unbinder {
  private PickerPictureFragment target;

  /**
   * These references are kept only so unbind can remove the click listeners; the fragment holds
   * its own typed fields.
   */
  private View exChangeView;

  private View flashView;

  private View pickView;

  public PickerPictureFragment_ViewBinding(final PickerPictureFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws an exception naming the field when the id is missing or
    // has the wrong type, so layout and binding must agree.
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", SquareCameraView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.exChange, "field 'exChange' and method 'exChange'");
    target.exChange = Utils.castView(view, R.id.exChange, "field 'exChange'", AppCompatImageView.class);
    exChangeView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one is
    // handled, so a double tap does not fire twice.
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
    // The pick button gets only a click listener and no fragment field, so only the view reference
    // here keeps it.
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
    PickerPictureFragment target = this.target;
    // target is cleared below, so a second unbind finds null and fails instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's camera is null, which is why onDestroyView must call
    // camera.destroy() before unbind.
    target.camera = null;
    target.exChange = null;
    target.flashView = null;

    exChangeView.setOnClickListener(null);
    exChangeView = null;
    flashView.setOnClickListener(null);
    flashView = null;
    pickView.setOnClickListener(null);
    pickView = null;
  }
}
