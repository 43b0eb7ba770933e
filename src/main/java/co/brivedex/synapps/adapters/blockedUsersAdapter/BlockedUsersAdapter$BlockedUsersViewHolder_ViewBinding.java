/*
 * Resolves the avatar, username and name views from a blocked-user row and assigns them to the
 * holder's fields; unbind clears all three so the holder no longer references the row's views.
 * Each lookup throws if the id is absent or the view has another class.
 */
package co.brivedex.synapps.adapters.blockedUsersAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BlockedUsersAdapter$BlockedUsersViewHolder_ViewBinding implements Unbinder {
  private BlockedUsersAdapter.BlockedUsersViewHolder target;

  public BlockedUsersAdapter$BlockedUsersViewHolder_ViewBinding(
      BlockedUsersAdapter.BlockedUsersViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AppCompatTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BlockedUsersAdapter.BlockedUsersViewHolder target = this.target;
    // Guards against a repeated unbind, which is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.username = null;
    target.name = null;
  }
}
