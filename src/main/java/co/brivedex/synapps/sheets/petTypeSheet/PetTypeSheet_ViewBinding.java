/*
 * Connects PetTypeSheet's frameLayout to the view with id fragment in the inflated sheet. unbind
 * clears that field again, so the fragment stops referring to the destroyed view.
 */
package co.brivedex.synapps.sheets.petTypeSheet;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

/**
 * Holds the target until unbind() runs. Calling unbind() a second time throws instead of silently
 * doing nothing.
 */
public class PetTypeSheet_ViewBinding implements Unbinder {
    private PetTypeSheet target;

    @UiThread
    public PetTypeSheet_ViewBinding(PetTypeSheet target, View source) {
        this.target = target;

        // Fails at once if the layout has no view with this id, or if that view is not a
        // FrameLayout.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        PetTypeSheet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
    }
}
