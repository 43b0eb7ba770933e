/*
 * Binds a filter thumbnail row holder to its views: the constructor looks up the preview image
 * view and the filter name text view in the row and stores them on the holder, and unbind sets
 * both fields back to null. Both views are required, so a missing id fails at bind time.
 */
package co.brivedex.synapps.adapters.thumbnailsAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ThumbnailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ThumbnailsAdapter.MyViewHolder target;

  public ThumbnailsAdapter$MyViewHolder_ViewBinding(ThumbnailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", AppCompatImageView.class);
    target.filterName = Utils.findRequiredViewAsType(source, R.id.filter_name, "field 'filterName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ThumbnailsAdapter.MyViewHolder target = this.target;
    // The target is cleared first, so a second unbind call finds it null and throws; each binding
    // can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.filterName = null;
  }
}
