package co.brivedex.synapps.dialogs.pickerPictureDialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

/**
 * Routes R.id.camera to Camera() and R.id.gallery to Gallery(). unbind() clears both listeners and
 * may run only once.
 */
public class PickerPictureDialog_ViewBinding implements Unbinder {
  private PickerPictureDialog target;

  private View cameraView;

  private View galleryView;

  public PickerPictureDialog_ViewBinding(final PickerPictureDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.camera, "method 'Camera'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Camera();
      }
    });
    // The local view is reused here. cameraView keeps the first view so unbind() can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.gallery, "method 'Gallery'");
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Gallery();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing twice throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cameraView.setOnClickListener(null);
    cameraView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
  }
}
