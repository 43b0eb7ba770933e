/*
 * Connects a ViewHolder_MY_POST_VIDEO_NO_COMMENT_HAVE_TAG to its layout with ButterKnife. The base
 * binding fills the shared views first, then each field of this holder is looked up by id in
 * source and cast to its type. unbind nulls these fields before the base class clears its own, and
 * a second call throws IllegalStateException.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.CameraAnimation;

import com.google.android.exoplayer2.ui.PlayerView;

public class ViewHolder_MY_POST_VIDEO_NO_COMMENT_HAVE_TAG_ViewBinding extends BaseViewHolder_ViewBinding {
    private ViewHolder_MY_POST_VIDEO_NO_COMMENT_HAVE_TAG target;

    public ViewHolder_MY_POST_VIDEO_NO_COMMENT_HAVE_TAG_ViewBinding(ViewHolder_MY_POST_VIDEO_NO_COMMENT_HAVE_TAG target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the quoted field in the error.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", PlayerView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
        target.cameraAnimation = Utils.findRequiredViewAsType(source, R.id.cameraAnim, "field 'cameraAnimation'", CameraAnimation.class);
        target.soundImage = Utils.findRequiredViewAsType(source, R.id.soundImage, "field 'soundImage'", AppCompatImageView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatImageView.class);
        target.viewTags = Utils.findRequiredViewAsType(source, R.id.viewTags, "field 'viewTags'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ViewHolder_MY_POST_VIDEO_NO_COMMENT_HAVE_TAG target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the null check above.
        this.target = null;

        target.videoView = null;
        target.imageView = null;
        target.cameraAnimation = null;
        target.soundImage = null;
        target.more = null;
        target.viewTags = null;

        // The base class clears its own fields only after this class has cleared its fields.
        super.unbind();
    }
}
