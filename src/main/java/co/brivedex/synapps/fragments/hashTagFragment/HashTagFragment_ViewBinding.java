/*
 * Binds the hashtag fragment's grid, progress bar and title from its inflated view, and routes
 * back and toolbar clicks to the fragment's Back and onToolbarClick. The constructor throws if a
 * required view is missing or has the wrong type. unbind clears the fields and click listeners,
 * and may run only once.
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

public class HashTagFragment_ViewBinding implements Unbinder {
    private HashTagFragment target;
    private View backView;
    private View toolbarView;

    public HashTagFragment_ViewBinding(final HashTagFragment target, View source) {
        this.target = target;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        // The back view calls Back, which hands the press to the host activity.
        this.backView = Utils.findRequiredView(source, R.id.back, "method 'Back'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled.
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Back();
            }
        });
        // Toolbar taps scroll the grid back to the top.
        this.toolbarView = Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarClick'");
        this.toolbarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onToolbarClick();
            }
        });
    }

    @Override
    public void unbind() {
        HashTagFragment target = this.target;
        // A second unbind throws rather than clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recycler = null;
            target.progressBar = null;
            target.title = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.toolbarView.setOnClickListener(null);
            this.toolbarView = null;
        }
    }
}
