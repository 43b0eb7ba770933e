/*
 * Binds the video holder's player view, thumbnail, camera animation, sound icon, comment button,
 * comment count, more button and tag row from the inflated layout, after the base binding has run.
 * Unbind may run only once: a second call throws, and the first nulls these eight fields before
 * the base binding clears its own.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.CameraAnimation;

import com.google.android.exoplayer2.ui.PlayerView;

public class ViewHolder_OTHER_POST_VIDEO_IS_COMMENT_HAVE_TAG_ViewBinding extends BaseViewHolder_ViewBinding {
    private ViewHolder_OTHER_POST_VIDEO_IS_COMMENT_HAVE_TAG target14;

    public ViewHolder_OTHER_POST_VIDEO_IS_COMMENT_HAVE_TAG_ViewBinding(ViewHolder_OTHER_POST_VIDEO_IS_COMMENT_HAVE_TAG target14, View source) {
        super(target14, source);
        this.target14 = target14;

        // The holder's constructor reads videoView right after its super call, so this binding has
        // to have run by then.
        target14.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", PlayerView.class);
        target14.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
        // Here the ids differ from the field names: the camera animation uses cameraAnim and the
        // comment count below uses comments.
        target14.cameraAnimation = Utils.findRequiredViewAsType(source, R.id.cameraAnim, "field 'cameraAnimation'", CameraAnimation.class);
        target14.soundImage = Utils.findRequiredViewAsType(source, R.id.soundImage, "field 'soundImage'", AppCompatImageView.class);
        target14.commentButton = Utils.findRequiredViewAsType(source, R.id.commentButton, "field 'commentButton'", AppCompatImageView.class);
        target14.commentsNumber = Utils.findRequiredViewAsType(source, R.id.comments, "field 'commentsNumber'", AppCompatTextView.class);
        target14.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatImageView.class);
        target14.viewTags = Utils.findRequiredViewAsType(source, R.id.viewTags, "field 'viewTags'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ViewHolder_OTHER_POST_VIDEO_IS_COMMENT_HAVE_TAG target14 = this.target14;
        if (target14 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target14 = null;

        target14.videoView = null;
        target14.imageView = null;
        target14.cameraAnimation = null;
        target14.soundImage = null;
        target14.commentButton = null;
        target14.commentsNumber = null;
        target14.more = null;
        target14.viewTags = null;

        super.unbind();
    }
}
