/*
 * Binds a wall profile row holder to its views: the constructor finds the circular image and the
 * username text view in the row view and stores them on the holder, and unbind sets both fields
 * back to null. Both views are required, so a layout missing either id fails at bind time.
 */
package co.brivedex.synapps.adapters.wallProfilesAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WallProfilesAdapter$WallProfileViewHolder_ViewBinding implements Unbinder {
  private WallProfilesAdapter$WallProfileViewHolder target;

  public WallProfilesAdapter$WallProfileViewHolder_ViewBinding(
      WallProfilesAdapter$WallProfileViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    WallProfilesAdapter$WallProfileViewHolder target = this.target;
    // The target is cleared first, so a second unbind call finds it null and throws; each binding
    // can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.username = null;
  }
}
