/*
 * Looks up the avatar, username and name views of a tag row by id in the inflated row and stores
 * them in the holder's fields; unbind later sets those fields back to null.
 */
package co.brivedex.synapps.adapters.showTagsAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowTagsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShowTagsAdapter.MyViewHolder target;

  public ShowTagsAdapter$MyViewHolder_ViewBinding(ShowTagsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is absent from the row layout or the view there
    // is not of the given class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AppCompatTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShowTagsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.username = null;
    target.name = null;
  }
}
