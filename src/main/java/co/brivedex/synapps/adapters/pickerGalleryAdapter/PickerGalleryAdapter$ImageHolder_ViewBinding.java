/*
 * Finds the single image view of a picker image row and stores it in the holder's Image field.
 * Unbind nulls it and can run only once.
 */
package co.brivedex.synapps.adapters.pickerGalleryAdapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class PickerGalleryAdapter$ImageHolder_ViewBinding implements Unbinder {
  private PickerGalleryAdapter.ImageHolder target;

  public PickerGalleryAdapter$ImageHolder_ViewBinding(PickerGalleryAdapter.ImageHolder target,
      View source) {
    this.target = target;

    // This throws if the row layout has no image view under that id, or if the view there is not
    // an ImageView.
    target.Image = Utils.findRequiredViewAsType(source, R.id.image, "field 'Image'", ImageView.class);
  }

  @Override
  public void unbind() {
    PickerGalleryAdapter.ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Image = null;
  }
}
