/*
 * Binds a PostVerticalFragment's list container and progress bar to views found by id in an
 * inflated layout, and clears both fields again on unbind.
 */
package co.brivedex.synapps.fragments.postsFragments;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import im.ene.toro.widget.Container;

public class PostVerticalFragment_ViewBinding implements Unbinder {
    private PostVerticalFragment target;

    public PostVerticalFragment_ViewBinding(PostVerticalFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // class, so a layout without these views fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", Container.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PostVerticalFragment target = this.target;
        // Each binding can be unbound only once, because the first call nulls target and a second
        // call then throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.progressBar = null;
    }
}
