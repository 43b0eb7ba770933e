/*
 * Copies three views of a cant-send row (avatar, username text, name text) into the holder's
 * fields, then clears them on unbind. Unbind works only once: it nulls the stored target, so a
 * second call throws.
 */
package co.brivedex.synapps.adapters.conversationPostAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConversationPostAdapter$CantSendViewHolder_ViewBinding implements Unbinder {
  private ConversationPostAdapter.CantSendViewHolder target;

  public ConversationPostAdapter$CantSendViewHolder_ViewBinding(
      ConversationPostAdapter.CantSendViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view has another type, and the
    // message names the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AppCompatTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ConversationPostAdapter.CantSendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.username = null;
    target.name = null;
  }
}
