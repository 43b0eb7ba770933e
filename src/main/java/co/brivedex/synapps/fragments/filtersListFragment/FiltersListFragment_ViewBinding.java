/*
 * Binds the fragment's recycler view field from the inflated layout and clears it on unbind; the
 * lookup throws if the layout has no view with that id and type.
 */
package co.brivedex.synapps.fragments.filtersListFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class FiltersListFragment_ViewBinding implements Unbinder {
    private FiltersListFragment target;

    public FiltersListFragment_ViewBinding(FiltersListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FiltersListFragment target = this.target;
        // Unbinding a second time throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
