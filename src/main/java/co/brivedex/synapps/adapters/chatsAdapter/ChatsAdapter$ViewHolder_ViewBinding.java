/*
 * Finds the image, title and description views in a chat row and sets them on the ChatsAdapter
 * holder's fields; unbind nulls them and detaches from the holder. A missing id or wrong view
 * class makes the constructor throw, and unbinding twice throws IllegalStateException.
 */
package co.brivedex.synapps.adapters.chatsAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatsAdapter.ViewHolder target;

  public ChatsAdapter$ViewHolder_ViewBinding(ChatsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.Image = Utils.findRequiredViewAsType(source, R.id.image, "field 'Image'", CircleImageView.class);
    target.Title = Utils.findRequiredViewAsType(source, R.id.title, "field 'Title'", AppCompatTextView.class);
    target.Desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'Desc'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ChatsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Image = null;
    target.Title = null;
    target.Desc = null;
  }
}
