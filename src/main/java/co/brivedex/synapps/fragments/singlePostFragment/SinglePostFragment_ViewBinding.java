/*
 * ButterKnife binding for SinglePostFragment, created by ButterKnife.bind in onCreateView with the
 * inflated layout as source. It assigns four views, wires the toolbar click to onToolbarClick and
 * the back click to back(), and reads the title string. unbind clears the fields and listeners and
 * may run only once.
 */
package co.brivedex.synapps.fragments.singlePostFragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import im.ene.toro.widget.Container;

public class SinglePostFragment_ViewBinding implements Unbinder {
    private SinglePostFragment target;

    private View toolbarView;
    private View backView;

    public SinglePostFragment_ViewBinding(final SinglePostFragment target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the layout lacks the id or holds a
        // different view type.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", Container.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarClick'");
        toolbarView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onToolbarClick();
            }
        });
        // The back view calls the fragment's back(), which forwards to the activity's
        // onBackPressed.
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });

        // The title string is read through the resources of the layout view's context.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.titleText = res.getString(R.string.post);
    }

    @Override
    public void unbind() {
        SinglePostFragment target = this.target;
        // target is nulled before anything else, so a second unbind always hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefresh = null;
        target.recyclerView = null;
        target.progressBar = null;
        target.title = null;

        // Removing the click listeners drops the anonymous handlers that still reference the
        // fragment.
        toolbarView.setOnClickListener(null);
        toolbarView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
