/*
 * Binds the hashtag activity's grid, progress bar and title from the content view, and routes
 * toolbar and back clicks to the activity. The constructor throws if any required view is missing
 * or has the wrong type. unbind clears the fields and click listeners, and may run only once.
 */
package co.brivedex.synapps.fragments.hashTagFragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class HashTagActivity_ViewBinding implements Unbinder {
    private HashTagActivity target;
    private View toolbarView;
    private View backView;

    public HashTagActivity_ViewBinding(final HashTagActivity target, View source) {
        this.target = target;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        // A tap on the toolbar scrolls the grid to the top through onToolbarClick.
        this.toolbarView = Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarClick'");
        // DebouncingOnClickListener drops a further click that comes before the previous one has
        // been handled, so a double tap starts one scroll.
        this.toolbarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onToolbarClick();
            }
        });
        // The back view calls the activity's own onBackPressed, the same path as the system back
        // key.
        this.backView = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        HashTagActivity target = this.target;
        // A second unbind throws rather than clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recycler = null;
            target.progressBar = null;
            target.title = null;
            // Listeners are removed before the view references are dropped, so the views no longer
            // hold the activity through them.
            this.toolbarView.setOnClickListener(null);
            this.toolbarView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
