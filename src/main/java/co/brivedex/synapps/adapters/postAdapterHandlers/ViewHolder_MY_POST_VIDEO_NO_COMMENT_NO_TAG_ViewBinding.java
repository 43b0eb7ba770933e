/*
 * Binds and unbinds the five video-holder views: the constructor runs the base binding and then
 * looks up each view by id in the item view, and unbind nulls them before calling the base unbind.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.CameraAnimation;

import com.google.android.exoplayer2.ui.PlayerView;

public class ViewHolder_MY_POST_VIDEO_NO_COMMENT_NO_TAG_ViewBinding extends BaseViewHolder_ViewBinding {
    /**
     * Cleared by unbind; null marks the bindings as already released.
     */
    private ViewHolder_MY_POST_VIDEO_NO_COMMENT_NO_TAG target9;

    public ViewHolder_MY_POST_VIDEO_NO_COMMENT_NO_TAG_ViewBinding(ViewHolder_MY_POST_VIDEO_NO_COMMENT_NO_TAG target, View source) {
        super(target, source);

        this.target9 = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch fails here at construction.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", PlayerView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
        target.cameraAnimation = Utils.findRequiredViewAsType(source, R.id.cameraAnim, "field 'cameraAnimation'", CameraAnimation.class);
        target.soundImage = Utils.findRequiredViewAsType(source, R.id.soundImage, "field 'soundImage'", AppCompatImageView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        ViewHolder_MY_POST_VIDEO_NO_COMMENT_NO_TAG target = this.target9;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target9 = null;

            target.videoView = null;
            target.imageView = null;
            target.cameraAnimation = null;
            target.soundImage = null;
            target.more = null;

            super.unbind();
        }
    }
}
