/*
 * Connects the five fields of the image holder with comments and no tags to views in the item
 * layout, and clears them on unbind, with the base binding around both steps.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ViewHolder_OTHER_POST_IMAGE_IS_COMMENT_NO_TAG_ViewBinding extends BaseViewHolder_ViewBinding {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ViewHolder_OTHER_POST_IMAGE_IS_COMMENT_NO_TAG target11;

    public ViewHolder_OTHER_POST_IMAGE_IS_COMMENT_NO_TAG_ViewBinding(ViewHolder_OTHER_POST_IMAGE_IS_COMMENT_NO_TAG target, View source) {
        super(target, source);

        this.target11 = target;

        // Each lookup throws if the view is absent or has another type.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
        target.commentButton = Utils.findRequiredViewAsType(source, R.id.commentButton, "field 'commentButton'", AppCompatImageView.class);
        // The comments id maps to the commentsNumber field.
        target.commentsNumber = Utils.findRequiredViewAsType(source, R.id.comments, "field 'commentsNumber'", AppCompatTextView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

    }

    @Override
    public void unbind() {
        ViewHolder_OTHER_POST_IMAGE_IS_COMMENT_NO_TAG target = this.target11;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target11 = null;

            target.imageView = null;
            target.commentButton = null;
            target.commentsNumber = null;
            target.more = null;
            target.progressBar = null;

            super.unbind();
        }
    }
}
