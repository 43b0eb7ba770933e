/*
 * Binding for the tagged image row without comments. It runs the base binding first, then finds
 * the image, more, tags and progress views. unbind clears these fields and then delegates to the
 * base unbind.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ViewHolder_MY_POST_IMAGE_NO_COMMENT_HAVE_TAG_ViewBinding extends BaseViewHolder_ViewBinding {
  /**
   * Own reference to the holder, so this level can detect a repeated unbind before touching the
   * base.
   */
  private ViewHolder_MY_POST_IMAGE_NO_COMMENT_HAVE_TAG target4;

  public ViewHolder_MY_POST_IMAGE_NO_COMMENT_HAVE_TAG_ViewBinding(
      ViewHolder_MY_POST_IMAGE_NO_COMMENT_HAVE_TAG target4, View source) {
    super(target4, source);

    this.target4 = target4;

    target4.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
    target4.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatImageView.class);
    target4.viewTags = Utils.findRequiredViewAsType(source, R.id.viewTags, "field 'viewTags'", LinearLayout.class);
    target4.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ViewHolder_MY_POST_IMAGE_NO_COMMENT_HAVE_TAG target4 = this.target4;
    if (target4 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target4 = null;

    target4.imageView = null;
    target4.more = null;
    target4.viewTags = null;
    target4.progressBar = null;

    // Delegated last, so the shared fields are cleared after this layout's own fields.
    super.unbind();
  }
}
