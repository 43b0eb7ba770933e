/*
 * Looks up the image, more button, tag row and progress bar in an inflated post view by resource
 * id and assigns them to the holder's fields, after the base binding has filled its shared ones.
 * Unbinding reverses this once: it drops the holder reference, nulls these four fields, then lets
 * the base binding clear its own.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ViewHolder_OTHER_POST_IMAGE_NO_COMMENT_HAVE_TAG_ViewBinding extends BaseViewHolder_ViewBinding {
    private ViewHolder_OTHER_POST_IMAGE_NO_COMMENT_HAVE_TAG target12;

    public ViewHolder_OTHER_POST_IMAGE_NO_COMMENT_HAVE_TAG_ViewBinding(ViewHolder_OTHER_POST_IMAGE_NO_COMMENT_HAVE_TAG target12, View source) {
        super(target12, source);
        this.target12 = target12;

        // Each lookup fails at once if the layout lacks the id or the view is not of the given
        // class, so any layout given to this holder must contain all four views.
        target12.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
        target12.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatImageView.class);
        target12.viewTags = Utils.findRequiredViewAsType(source, R.id.viewTags, "field 'viewTags'", LinearLayout.class);
        target12.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ViewHolder_OTHER_POST_IMAGE_NO_COMMENT_HAVE_TAG target12 = this.target12;
        if (target12 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target12 = null;

        target12.imageView = null;
        target12.more = null;
        target12.viewTags = null;
        target12.progressBar = null;

        super.unbind();
    }
}
