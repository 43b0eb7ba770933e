/*
 * Binds a pending-request row view to a RequestPendingAdapter.RequestPendingViewHolder by looking
 * up six views by id (photo, username, name, confirm and delete buttons, progress bar) and storing
 * each in the matching holder field. unbind clears all six. The holder's ButterKnife.bind call
 * reaches this constructor.
 */
package co.brivedex.synapps.adapters.requestPendingAdapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RequestPendingAdapter$RequestPendingViewHolder_ViewBinding implements Unbinder {
  private RequestPendingAdapter.RequestPendingViewHolder target;

  public RequestPendingAdapter$RequestPendingViewHolder_ViewBinding(
      RequestPendingAdapter.RequestPendingViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from row_pending_request or has another type. The
    // first failure stops the rest, leaving later fields unset.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AppCompatTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", AppCompatButton.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", AppCompatButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RequestPendingAdapter.RequestPendingViewHolder target = this.target;
    // Clearing target first means a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.username = null;
    target.name = null;
    target.confirm = null;
    target.delete = null;
    target.progressBar = null;
  }
}
