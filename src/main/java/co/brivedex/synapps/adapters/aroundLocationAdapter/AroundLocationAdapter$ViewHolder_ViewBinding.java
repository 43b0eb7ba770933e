/*
 * Looks up the avatar and username views inside a row and stores them on an AroundLocationAdapter
 * holder, then nulls them again on unbind. The holder's ButterKnife.bind call creates it, so both
 * ids must exist in the inflated row layout with matching view classes, or the lookup throws.
 */
package co.brivedex.synapps.adapters.aroundLocationAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AroundLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AroundLocationAdapter.ViewHolder target;

  public AroundLocationAdapter$ViewHolder_ViewBinding(AroundLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AroundLocationAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.username = null;
  }
}
