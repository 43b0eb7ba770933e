/*
 * Binds SearchFragment's tab strip, pager and progress bar by id, and makes a tap on the toolbars
 * view call SearchUsername. The clicked view is kept in toolbarView so that unbind can remove its
 * listener. unbind also nulls the three fields, and it can run only once per binding.
 */
package co.brivedex.synapps.fragments.searchFragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.recyclerTabLayout.RecyclerTabLayout;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    private View toolbarView;

    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        target.recyclerTypes = Utils.findRequiredViewAsType(source, R.id.recyclerTypes, "field 'recyclerTypes'", RecyclerTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        View view;
        // The description text names the bound method and appears in the exception thrown if the
        // toolbars id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.toolbars, "method 'SearchUsername'");
        toolbarView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls
        // SearchUsername once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.SearchUsername();
            }
        });
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerTypes = null;
        target.viewPager = null;
        target.progressBar = null;

        // Removing the listener drops its captured reference to target, so the toolbar view no
        // longer holds on to the fragment.
        toolbarView.setOnClickListener(null);
        toolbarView = null;
    }
}
