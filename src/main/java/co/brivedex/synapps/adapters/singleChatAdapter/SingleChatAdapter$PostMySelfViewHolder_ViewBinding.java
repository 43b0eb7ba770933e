/*
 * Binds the five views of an own shared-post row: the post author's photo and name, the post
 * image, the caption and the tappable post container. The same holder is created for both the
 * image and the video post layouts, so each of them needs all five ids with these view classes;
 * unbind clears the fields.
 */
package co.brivedex.synapps.adapters.singleChatAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SingleChatAdapter$PostMySelfViewHolder_ViewBinding implements Unbinder {
  private SingleChatAdapter.PostMySelfViewHolder target;

  public SingleChatAdapter$PostMySelfViewHolder_ViewBinding(SingleChatAdapter.PostMySelfViewHolder target,
      View source) {
    this.target = target;

    target.userPostImage = Utils.findRequiredViewAsType(source, R.id.userPostImage, "field 'userPostImage'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AppCompatTextView.class);
    target.imagePost = Utils.findRequiredViewAsType(source, R.id.imagePost, "field 'imagePost'", AppCompatImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
    // post is the container that SingleChatAdapter gives the open-post click.
    target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SingleChatAdapter.PostMySelfViewHolder target = this.target;
    // Target is nulled before the fields are cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPostImage = null;
    target.username = null;
    target.imagePost = null;
    target.text = null;
    target.post = null;
  }
}
