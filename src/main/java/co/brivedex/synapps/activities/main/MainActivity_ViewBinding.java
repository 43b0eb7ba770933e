/*
 * Binds the activity's viewPager field to the R.id.viewPager view and fails if that view is
 * missing or of another type. unbind clears the field and throws if called a second time.
 */
package co.brivedex.synapps.activities.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.utils.ViewPagerNoSwipe;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerNoSwipe.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
