/*
 * Connects the six fields of the image holder with comments and tags to views in the item layout,
 * and clears them on unbind. The base binding runs first on construction and last on unbind.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ViewHolder_OTHER_POST_IMAGE_IS_COMMENT_HAVE_TAG_ViewBinding extends BaseViewHolder_ViewBinding {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ViewHolder_OTHER_POST_IMAGE_IS_COMMENT_HAVE_TAG target10;

    public ViewHolder_OTHER_POST_IMAGE_IS_COMMENT_HAVE_TAG_ViewBinding(ViewHolder_OTHER_POST_IMAGE_IS_COMMENT_HAVE_TAG target, View source) {
        super(target, source);

        this.target10 = target;

        // Each lookup throws if the view is absent or has another type, so a layout lacking one of
        // these ids fails at bind time.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
        target.commentButton = Utils.findRequiredViewAsType(source, R.id.commentButton, "field 'commentButton'", AppCompatImageView.class);
        // The comments id maps to the commentsNumber field.
        target.commentsNumber = Utils.findRequiredViewAsType(source, R.id.comments, "field 'commentsNumber'", AppCompatTextView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatImageView.class);
        target.viewTags = Utils.findRequiredViewAsType(source, R.id.viewTags, "field 'viewTags'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

    }

    @Override
    public void unbind() {
        ViewHolder_OTHER_POST_IMAGE_IS_COMMENT_HAVE_TAG target = this.target10;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target10 = null;

            target.imageView = null;
            target.commentButton = null;
            target.commentsNumber = null;
            target.more = null;
            target.viewTags = null;
            target.progressBar = null;

            // The base fields are released only after this class's own fields are nulled.
            super.unbind();
        }
    }
}
