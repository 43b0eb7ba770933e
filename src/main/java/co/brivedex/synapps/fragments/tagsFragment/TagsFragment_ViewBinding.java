/*
 * Looks up TagsFragment's list container and progress bar by id when the view is created, and sets
 * both to null on unbind. No click listeners are bound, so unbind only clears the fields.
 */
package co.brivedex.synapps.fragments.tagsFragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import im.ene.toro.widget.Container;

public class TagsFragment_ViewBinding implements Unbinder {
    private TagsFragment target;


    public TagsFragment_ViewBinding(TagsFragment target, View view) {
        this.target = target;
        // The recycler id must be a Container in the layout, or findRequiredViewAsType throws.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recyclerView'", Container.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        TagsFragment target = this.target;
        // A second unbind throws, so onDestroyView() must call it only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.progressBar = null;

    }
}
