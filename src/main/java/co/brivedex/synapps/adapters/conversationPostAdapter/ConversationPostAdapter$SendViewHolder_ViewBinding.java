/*
 * Copies the five views of a send row into the holder's fields and nulls them again on unbind. The
 * holder's ButterKnife.bind call creates this object, and unbind may run only once: it clears the
 * stored target, so a second call fails with IllegalStateException.
 */
package co.brivedex.synapps.adapters.conversationPostAdapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConversationPostAdapter$SendViewHolder_ViewBinding implements Unbinder {
  private ConversationPostAdapter.SendViewHolder target;

  public ConversationPostAdapter$SendViewHolder_ViewBinding(
      ConversationPostAdapter.SendViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AppCompatTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    // The button and progress bar found here are the same objects that the holder later hands to
    // OnSendClickListener.onSendClick. The listener can therefore change a row's button and
    // spinner directly.
    target.stateButton = Utils.findRequiredViewAsType(source, R.id.stateButton, "field 'stateButton'", AppCompatButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ConversationPostAdapter.SendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call hit the null check.
    this.target = null;

    target.image = null;
    target.username = null;
    target.name = null;
    target.stateButton = null;
    target.progressBar = null;
  }
}
