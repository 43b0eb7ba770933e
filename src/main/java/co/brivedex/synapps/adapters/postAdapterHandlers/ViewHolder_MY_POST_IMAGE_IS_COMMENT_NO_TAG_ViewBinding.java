/*
 * Binding for the commented image row without tags. It runs the base binding first, then finds the
 * image, comment button, comment count, more and progress views. unbind nulls these fields and
 * then delegates to the base unbind.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ViewHolder_MY_POST_IMAGE_IS_COMMENT_NO_TAG_ViewBinding extends BaseViewHolder_ViewBinding {
  /**
   * Separate from the base target so this level can tell whether it was already cleared.
   */
  private ViewHolder_MY_POST_IMAGE_IS_COMMENT_NO_TAG target3;

  public ViewHolder_MY_POST_IMAGE_IS_COMMENT_NO_TAG_ViewBinding(
      ViewHolder_MY_POST_IMAGE_IS_COMMENT_NO_TAG target3, View source) {
    super(target3, source);

    this.target3 = target3;

    target3.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
    target3.commentButton = Utils.findRequiredViewAsType(source, R.id.commentButton, "field 'commentButton'", AppCompatImageView.class);
    // commentsNumber is read from the view id R.id.comments.
    target3.commentsNumber = Utils.findRequiredViewAsType(source, R.id.comments, "field 'commentsNumber'", AppCompatTextView.class);
    target3.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatImageView.class);
    target3.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ViewHolder_MY_POST_IMAGE_IS_COMMENT_NO_TAG target3 = this.target3;
    if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target3.imageView = null;
    target3.commentButton = null;
    target3.commentsNumber = null;
    target3.more = null;
    target3.progressBar = null;

    // Delegating last means the base check and clearing run only after this level's fields are
    // gone.
    super.unbind();
  }
}
