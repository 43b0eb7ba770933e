/*
 * Links a RequestedViewHolder to the same five views as the other follow rows, found by the same
 * ids. The row_show_requested layout therefore has to contain each of them with a matching view
 * type. Otherwise the lookup throws IllegalStateException and names the field.
 */
package co.brivedex.synapps.adapters.showFollowFollowingsAdapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowFollowFollowingsAdapter$RequestedViewHolder_ViewBinding implements Unbinder {
  private ShowFollowFollowingsAdapter.RequestedViewHolder target;

  public ShowFollowFollowingsAdapter$RequestedViewHolder_ViewBinding(
      ShowFollowFollowingsAdapter.RequestedViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AppCompatTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.stateButton = Utils.findRequiredViewAsType(source, R.id.stateButton, "field 'stateButton'", AppCompatButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ShowFollowFollowingsAdapter.RequestedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means unbind() can run only once, and the second call fails at the
    // check above.
    this.target = null;

    target.image = null;
    target.username = null;
    target.name = null;
    target.stateButton = null;
    target.progressBar = null;
  }
}
