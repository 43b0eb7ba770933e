/*
 * Finds the message text view of an own chat row by id, requiring it to be a SocialTextView, and
 * stores it in the holder's text field; unbind clears it.
 */
package co.brivedex.synapps.adapters.singleChatAdapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import com.hendraanggrian.appcompat.widget.SocialTextView;

public class SingleChatAdapter$MessageMySelfViewHolder_ViewBinding implements Unbinder {
  private SingleChatAdapter.MessageMySelfViewHolder target;

  public SingleChatAdapter$MessageMySelfViewHolder_ViewBinding(SingleChatAdapter.MessageMySelfViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", SocialTextView.class);
  }

  @Override
  public void unbind() {
    SingleChatAdapter.MessageMySelfViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
