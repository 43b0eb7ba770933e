/*
 * Binds the six views of a shared-post row from the other side: the same post views as the
 * own-side row plus the sender's avatar. Both the image and the video layouts for this row are
 * bound through it, so each must hold all six ids.
 */
package co.brivedex.synapps.adapters.singleChatAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.roundCircleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SingleChatAdapter$PostOtherViewHolder_ViewBinding implements Unbinder {
  private SingleChatAdapter.PostOtherViewHolder target;

  public SingleChatAdapter$PostOtherViewHolder_ViewBinding(SingleChatAdapter.PostOtherViewHolder target,
      View source) {
    this.target = target;

    // image is the sender's avatar, a roundCircleImageView, while userPostImage is the post
    // author's photo, a CircleImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", roundCircleImageView.class);
    target.userPostImage = Utils.findRequiredViewAsType(source, R.id.userPostImage, "field 'userPostImage'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AppCompatTextView.class);
    target.imagePost = Utils.findRequiredViewAsType(source, R.id.imagePost, "field 'imagePost'", AppCompatImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SingleChatAdapter.PostOtherViewHolder target = this.target;
    // Only the first unbind succeeds; later ones throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.userPostImage = null;
    target.username = null;
    target.imagePost = null;
    target.text = null;
    target.post = null;
  }
}
