/*
 * Binds the image, more button and progress bar of an image post without tags into the holder,
 * after the base binding has filled its shared views. Unbind nulls these three fields and then
 * lets the base binding clear its own.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ViewHolder_OTHER_POST_IMAGE_NO_COMMENT_NO_TAG_ViewBinding extends BaseViewHolder_ViewBinding {
    private ViewHolder_OTHER_POST_IMAGE_NO_COMMENT_NO_TAG target13;

    public ViewHolder_OTHER_POST_IMAGE_NO_COMMENT_NO_TAG_ViewBinding(ViewHolder_OTHER_POST_IMAGE_NO_COMMENT_NO_TAG target13, View source) {
        super(target13, source);
        this.target13 = target13;

        target13.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
        target13.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatImageView.class);
        target13.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ViewHolder_OTHER_POST_IMAGE_NO_COMMENT_NO_TAG target13 = this.target13;
        // A second unbind call finds the reference already null and throws instead of clearing the
        // fields twice.
        if (target13 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target13 = null;

        target13.imageView = null;
        target13.more = null;
        target13.progressBar = null;

        super.unbind();
    }
}
