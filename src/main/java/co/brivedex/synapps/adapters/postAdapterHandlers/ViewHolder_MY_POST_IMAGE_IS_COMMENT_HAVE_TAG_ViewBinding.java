/*
 * Binding for the tagged, commented image row. The constructor runs the base binding first so the
 * shared fields exist, then looks up the image, comment, more, tags and progress views. unbind
 * clears these fields and then delegates to the base unbind.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ViewHolder_MY_POST_IMAGE_IS_COMMENT_HAVE_TAG_ViewBinding extends BaseViewHolder_ViewBinding {
  /**
   * Kept apart from the base target so each level tracks its own cleared state.
   */
  private ViewHolder_MY_POST_IMAGE_IS_COMMENT_HAVE_TAG target2;

  public ViewHolder_MY_POST_IMAGE_IS_COMMENT_HAVE_TAG_ViewBinding(
      ViewHolder_MY_POST_IMAGE_IS_COMMENT_HAVE_TAG target2, View source) {
    super(target2, source);

    this.target2 = target2;

    target2.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
    target2.commentButton = Utils.findRequiredViewAsType(source, R.id.commentButton, "field 'commentButton'", AppCompatImageView.class);
    // The commentsNumber field comes from the view id R.id.comments, not from an id named after
    // the field.
    target2.commentsNumber = Utils.findRequiredViewAsType(source, R.id.comments, "field 'commentsNumber'", AppCompatTextView.class);
    target2.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatImageView.class);
    target2.viewTags = Utils.findRequiredViewAsType(source, R.id.viewTags, "field 'viewTags'", LinearLayout.class);
    target2.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ViewHolder_MY_POST_IMAGE_IS_COMMENT_HAVE_TAG target2 = this.target2;
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target2.imageView = null;
    target2.commentButton = null;
    target2.commentsNumber = null;
    target2.more = null;
    target2.viewTags = null;
    target2.progressBar = null;

    // Called last, so the base fields are cleared only after this level has passed its own check.
    super.unbind();
  }
}
