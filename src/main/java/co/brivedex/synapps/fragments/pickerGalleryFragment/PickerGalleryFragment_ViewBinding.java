/*
 * Binds the picker layout's six views to the fragment's fields by id and attaches no click
 * handlers. Each lookup throws if its id is missing or has the wrong type. unbind sets every field
 * back to null, and a second unbind throws because target is already cleared.
 */
package co.brivedex.synapps.fragments.pickerGalleryFragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.galleryView.CoordinatorLinearLayout;
import co.brivedex.synapps.core.galleryView.CoordinatorRecyclerView;

import com.fenchtose.nocropper.CropperView;
import com.google.android.exoplayer2.ui.PlayerView;

public class PickerGalleryFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private PickerGalleryFragment target;

  public PickerGalleryFragment_ViewBinding(PickerGalleryFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", CoordinatorRecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CoordinatorLinearLayout.class);
    // The field imageView is bound to the app_bar_image id.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.app_bar_image, "field 'imageView'", CropperView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", PlayerView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.videoIcon, "field 'videoIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PickerGalleryFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.recycler = null;
    target.parent = null;
    target.imageView = null;
    target.videoView = null;
    target.videoIcon = null;
  }
}
