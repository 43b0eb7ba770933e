/*
 * Looks up the video holder's views by resource id, on top of the base class bindings, and clears
 * them again on unbind. The holder reads videoView in its constructor, so that view has to be
 * bound by the time the holder's constructor body runs.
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

public class ViewHolder_MY_POST_VIDEO_IS_COMMENT_HAVE_TAG_ViewBinding extends BaseViewHolder_ViewBinding {
    private ViewHolder_MY_POST_VIDEO_IS_COMMENT_HAVE_TAG target;

    public ViewHolder_MY_POST_VIDEO_IS_COMMENT_HAVE_TAG_ViewBinding(ViewHolder_MY_POST_VIDEO_IS_COMMENT_HAVE_TAG target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type, so the layout
        // must contain every one of these views.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", PlayerView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
        // Two fields differ from their ids: cameraAnimation comes from R.id.cameraAnim and, below,
        // commentsNumber comes from R.id.comments.
        target.cameraAnimation = Utils.findRequiredViewAsType(source, R.id.cameraAnim, "field 'cameraAnimation'", CameraAnimation.class);
        target.soundImage = Utils.findRequiredViewAsType(source, R.id.soundImage, "field 'soundImage'", AppCompatImageView.class);
        target.commentButton = Utils.findRequiredViewAsType(source, R.id.commentButton, "field 'commentButton'", AppCompatImageView.class);
        target.commentsNumber = Utils.findRequiredViewAsType(source, R.id.comments, "field 'commentsNumber'", AppCompatTextView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatImageView.class);
        target.viewTags = Utils.findRequiredViewAsType(source, R.id.viewTags, "field 'viewTags'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ViewHolder_MY_POST_VIDEO_IS_COMMENT_HAVE_TAG target = this.target;
        // Unbinding twice throws; the holder's fields are nulled before the base class clears its
        // own.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these drops the holder's references to its views, so any later use of them by
        // the holder would fail.
        target.videoView = null;
        target.imageView = null;
        target.cameraAnimation = null;
        target.soundImage = null;
        target.commentButton = null;
        target.commentsNumber = null;
        target.more = null;
        target.viewTags = null;

        super.unbind();
    }
}
