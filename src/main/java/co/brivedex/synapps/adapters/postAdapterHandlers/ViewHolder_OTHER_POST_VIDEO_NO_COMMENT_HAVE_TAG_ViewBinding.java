/*
 * Finds each view the video-with-tags holder uses by id in the inflated item view and assigns it
 * to the holder, after the superclass binds the shared views. unbind clears them again and can run
 * only once.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.CameraAnimation;

import com.google.android.exoplayer2.ui.PlayerView;

public class ViewHolder_OTHER_POST_VIDEO_NO_COMMENT_HAVE_TAG_ViewBinding extends BaseViewHolder_ViewBinding {
    /**
     * Kept so that a repeated unbind can be detected.
     */
    private ViewHolder_OTHER_POST_VIDEO_NO_COMMENT_HAVE_TAG target;

    public ViewHolder_OTHER_POST_VIDEO_NO_COMMENT_HAVE_TAG_ViewBinding(ViewHolder_OTHER_POST_VIDEO_NO_COMMENT_HAVE_TAG target, View source) {
        super(target, source);

        this.target = target;

        // Fails with an error naming the quoted field if the id is absent or the view is of
        // another type.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", PlayerView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
        target.cameraAnimation = Utils.findRequiredViewAsType(source, R.id.cameraAnim, "field 'cameraAnimation'", CameraAnimation.class);
        target.soundImage = Utils.findRequiredViewAsType(source, R.id.soundImage, "field 'soundImage'", AppCompatImageView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatImageView.class);
        target.viewTags = Utils.findRequiredViewAsType(source, R.id.viewTags, "field 'viewTags'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ViewHolder_OTHER_POST_VIDEO_NO_COMMENT_HAVE_TAG target = this.target;
        // After the first unbind target is null, so any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The holder's own views are cleared before super.unbind clears the shared ones.
        target.videoView = null;
        target.imageView = null;
        target.cameraAnimation = null;
        target.soundImage = null;
        target.more = null;
        target.viewTags = null;

        super.unbind();
    }
}
