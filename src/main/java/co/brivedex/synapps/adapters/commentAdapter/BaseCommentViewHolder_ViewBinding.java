/*
 * Wires the like button, avatar, name, comment text and like-count views of a comment row into a
 * BaseCommentViewHolder, and releases them on unbind. The holder subclasses in CommentAdapter
 * inherit these fields, so both row layouts CommentAdapter inflates need every one of these ids
 * with matching view classes, or the lookup throws when a holder is built.
 */
package co.brivedex.synapps.adapters.commentAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import com.hendraanggrian.appcompat.widget.SocialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseCommentViewHolder_ViewBinding implements Unbinder {
  private BaseCommentViewHolder target;

  public BaseCommentViewHolder_ViewBinding(BaseCommentViewHolder target, View source) {
    this.target = target;

    target.likeButton = Utils.findRequiredViewAsType(source, R.id.likeButton, "field 'likeButton'", AppCompatImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", AppCompatTextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", SocialTextView.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.likesCount, "field 'likesCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BaseCommentViewHolder target = this.target;
    // Unbinding twice is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeButton = null;
    target.image = null;
    target.titleName = null;
    target.text = null;
    target.likesCount = null;
  }
}
