/*
 * Looks up the image holder's views by resource id, on top of the base class bindings, and clears
 * them again on unbind.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ViewHolder_MY_POST_IMAGE_NO_COMMENT_NO_TAG_ViewBinding extends BaseViewHolder_ViewBinding {
    private ViewHolder_MY_POST_IMAGE_NO_COMMENT_NO_TAG target;

    public ViewHolder_MY_POST_IMAGE_NO_COMMENT_NO_TAG_ViewBinding(ViewHolder_MY_POST_IMAGE_NO_COMMENT_NO_TAG target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type, so any
        // layout used with this holder must contain all three views.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ViewHolder_MY_POST_IMAGE_NO_COMMENT_NO_TAG target = this.target;
        // A second unbind fails fast; the holder's own fields are cleared before the base class
        // clears its fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.more = null;
        target.progressBar = null;

        super.unbind();
    }
}
