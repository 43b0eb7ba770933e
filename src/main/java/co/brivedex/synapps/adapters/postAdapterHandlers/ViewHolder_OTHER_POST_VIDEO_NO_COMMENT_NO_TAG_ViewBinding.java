/*
 * Generated-style ButterKnife binding that first lets the base binding bind its views, then looks
 * up five views by id and assigns them to the holder's package-private fields. unbind nulls those
 * fields before delegating to the base unbind, and it refuses a second call.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.CameraAnimation;

import com.google.android.exoplayer2.ui.PlayerView;

public class ViewHolder_OTHER_POST_VIDEO_NO_COMMENT_NO_TAG_ViewBinding extends BaseViewHolder_ViewBinding {
  /**
   * Non-null only between construction and unbind, so it doubles as the guard against unbinding
   * twice.
   */
  private ViewHolder_OTHER_POST_VIDEO_NO_COMMENT_NO_TAG target17;

  public ViewHolder_OTHER_POST_VIDEO_NO_COMMENT_NO_TAG_ViewBinding(ViewHolder_OTHER_POST_VIDEO_NO_COMMENT_NO_TAG target, View source) {
    super(target, source);

    this.target17 = target;

    // findRequiredViewAsType fails if an id is missing from the layout or the view is of the wrong
    // class; the quoted name only labels that error.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", PlayerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
    target.cameraAnimation = Utils.findRequiredViewAsType(source, R.id.cameraAnim, "field 'cameraAnimation'", CameraAnimation.class);
    target.soundImage = Utils.findRequiredViewAsType(source, R.id.soundImage, "field 'soundImage'", AppCompatImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ViewHolder_OTHER_POST_VIDEO_NO_COMMENT_NO_TAG target = this.target17;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target17 = null;

    target.videoView = null;
    target.imageView = null;
    target.cameraAnimation = null;
    target.soundImage = null;
    target.more = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
