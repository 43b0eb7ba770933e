/*
 * Binds the sender avatar and the message text of a chat row from the other side into the holder's
 * fields, failing if either id is missing or has another view class; unbind clears both.
 */
package co.brivedex.synapps.adapters.singleChatAdapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.roundCircleImageView;

import com.hendraanggrian.appcompat.widget.SocialTextView;

public class SingleChatAdapter$MessageOtherViewHolder_ViewBinding implements Unbinder {
  private SingleChatAdapter.MessageOtherViewHolder target;

  public SingleChatAdapter$MessageOtherViewHolder_ViewBinding(SingleChatAdapter.MessageOtherViewHolder target,
      View source) {
    this.target = target;

    // R.id.image must be a roundCircleImageView in this layout.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", roundCircleImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", SocialTextView.class);
  }

  @Override
  public void unbind() {
    SingleChatAdapter.MessageOtherViewHolder target = this.target;
    // Unbind works once: target is nulled on the first call, so a repeat throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text = null;
  }
}
