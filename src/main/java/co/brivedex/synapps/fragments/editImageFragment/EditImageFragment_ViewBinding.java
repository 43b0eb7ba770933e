/*
 * Finds the brightness, contrast and saturation seek bars in the fragment's view and assigns them
 * to the fragment's fields; unbind nulls the same three fields. findRequiredViewAsType throws if
 * an id is missing or its view is not an AppCompatSeekBar, so the layout must supply all three.
 */
package co.brivedex.synapps.fragments.editImageFragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

/**
 * Binds the three seek bars from the fragment's layout.
 */
public class EditImageFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses it as its once-only flag.
     */
    private EditImageFragment target;

    public EditImageFragment_ViewBinding(EditImageFragment target, View source) {
        this.target = target;

        // Writes straight into the fragment's fields, so those fields must not be private.
        target.seekBarBrightness = Utils.findRequiredViewAsType(source, R.id.seekbar_brightness, "field 'seekBarBrightness'", AppCompatSeekBar.class);
        target.seekBarContrast = Utils.findRequiredViewAsType(source, R.id.seekbar_contrast, "field 'seekBarContrast'", AppCompatSeekBar.class);
        target.seekBarSaturation = Utils.findRequiredViewAsType(source, R.id.seekbar_saturation, "field 'seekBarSaturation'", AppCompatSeekBar.class);
    }

    /**
     * Clears the binding once. A second call throws.
     */
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the seek bar fields can still be
        // nulled after target is null.
        EditImageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seekBarBrightness = null;
        target.seekBarContrast = null;
        target.seekBarSaturation = null;
    }
}
