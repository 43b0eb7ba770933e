/*
 * Binds SearchChildFragment's swipe layout, post grid and progress bar to views found by id in the
 * inflated layout, and nulls all three on unbind. The fragment binds in onCreateView and unbinds
 * in onDestroyView.
 */
package co.brivedex.synapps.fragments.searchChildFragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class SearchChildFragment_ViewBinding implements Unbinder {
    private SearchChildFragment target;

    public SearchChildFragment_ViewBinding(SearchChildFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong class, so a
        // layout mismatch fails here rather than later in setupViews.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.recyclerPosts = Utils.findRequiredViewAsType(source, R.id.recyclerPosts, "field 'recyclerPosts'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SearchChildFragment target = this.target;
        // Each binding can be unbound only once, because the first call nulls target and a second
        // call then throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefresh = null;
        target.recyclerPosts = null;
        target.progressBar = null;
    }
}
