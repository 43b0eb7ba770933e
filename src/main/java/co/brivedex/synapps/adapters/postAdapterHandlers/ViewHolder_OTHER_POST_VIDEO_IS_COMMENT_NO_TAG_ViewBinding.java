/*
 * Finds each view the video-with-comments holder needs by id in the inflated item view and stores
 * it in the holder's fields, after the superclass has bound the shared ones. unbind later clears
 * those fields and then the superclass's, and it may be called only once.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.CameraAnimation;

import com.google.android.exoplayer2.ui.PlayerView;

public class ViewHolder_OTHER_POST_VIDEO_IS_COMMENT_NO_TAG_ViewBinding extends BaseViewHolder_ViewBinding {
    /**
     * Kept until unbind so that a second unbind can be detected.
     */
    private ViewHolder_OTHER_POST_VIDEO_IS_COMMENT_NO_TAG target;

    public ViewHolder_OTHER_POST_VIDEO_IS_COMMENT_NO_TAG_ViewBinding(ViewHolder_OTHER_POST_VIDEO_IS_COMMENT_NO_TAG target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an error if an id is missing or the view has a
        // different type. The quoted field name appears in that error message.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", PlayerView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
        target.cameraAnimation = Utils.findRequiredViewAsType(source, R.id.cameraAnim, "field 'cameraAnimation'", CameraAnimation.class);
        target.soundImage = Utils.findRequiredViewAsType(source, R.id.soundImage, "field 'soundImage'", AppCompatImageView.class);
        target.commentButton = Utils.findRequiredViewAsType(source, R.id.commentButton, "field 'commentButton'", AppCompatImageView.class);
        target.commentsNumber = Utils.findRequiredViewAsType(source, R.id.comments, "field 'commentsNumber'", AppCompatTextView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        ViewHolder_OTHER_POST_VIDEO_IS_COMMENT_NO_TAG target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The holder's own fields are cleared before super.unbind clears the shared ones.
        target.videoView = null;
        target.imageView = null;
        target.cameraAnimation = null;
        target.soundImage = null;
        target.commentButton = null;
        target.commentsNumber = null;
        target.more = null;

        super.unbind();
    }
}
