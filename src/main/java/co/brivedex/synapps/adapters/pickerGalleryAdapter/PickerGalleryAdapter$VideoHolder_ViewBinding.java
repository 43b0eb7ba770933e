/*
 * Finds the thumbnail and duration text of a picker video row and stores them in the holder's
 * Image and Time fields. Unbind nulls both and throws if called again.
 */
package co.brivedex.synapps.adapters.pickerGalleryAdapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class PickerGalleryAdapter$VideoHolder_ViewBinding implements Unbinder {
  private PickerGalleryAdapter.VideoHolder target;

  public PickerGalleryAdapter$VideoHolder_ViewBinding(PickerGalleryAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.Image = Utils.findRequiredViewAsType(source, R.id.image, "field 'Image'", ImageView.class);
    // The duration text found here is filled by VideoHolder.bind with the formatted length of the
    // clip.
    target.Time = Utils.findRequiredViewAsType(source, R.id.time, "field 'Time'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PickerGalleryAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Image = null;
    target.Time = null;
  }
}
