/*
 * Routes the camera, gallery and skip buttons of a RegisterPickerPicture layout to the activity's
 * OnCamera, OnGallery and Skip methods. It keeps each button so unbind can remove its listener; no
 * fields of the activity are bound.
 */
package co.brivedex.synapps.activities.registerPickerPicture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class RegisterPickerPicture_ViewBinding implements Unbinder {
  private RegisterPickerPicture target;

  private View viewCamera;

  private View viewGallery;

  private View viewSkip;

  /**
   * Each button is a required view, so a layout missing one of these ids fails here. The
   * debouncing listeners drop quick repeat taps.
   */
  public RegisterPickerPicture_ViewBinding(final RegisterPickerPicture target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.camera, "method 'OnCamera'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery, "method 'OnGallery'");
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.Skip, "method 'Skip'");
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Skip();
      }
    });
  }

  /**
   * Calling unbind twice throws. It only clears the click listeners, because the activity holds no
   * bound view fields.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
