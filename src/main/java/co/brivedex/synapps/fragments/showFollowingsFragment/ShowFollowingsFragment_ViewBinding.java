/*
 * Attaches a ShowFollowingsFragment to its inflated layout. The constructor finds the list,
 * progress bar and title views by id and stores them in the fragment, sends back-view clicks to
 * Back and toolbar clicks to onToolbarClick, and loads the Following title string. unbind clears
 * the view fields and both listeners and may run only once.
 */
package co.brivedex.synapps.fragments.showFollowingsFragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.brivedex.synapps.R;

public class ShowFollowingsFragment_ViewBinding implements Unbinder {
    private ShowFollowingsFragment target;
    private View backView;
    private View toolbarView;

    public ShowFollowingsFragment_ViewBinding(ShowFollowingsFragment target, View source) {
        this.target = target;

        // Each required lookup throws if source lacks the id or the view has another type; the
        // quoted text names the member in that error.
        target.recycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        View backView = butterknife.internal.Utils.findRequiredView(source, R.id.back, "method 'Back'");
        this.backView = backView;
        // The debouncing listener drops taps that come in quick succession, so a double tap calls
        // Back only once.
        backView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Back();
            }
        });
        View toolbarView = butterknife.internal.Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarClick'");
        this.toolbarView = toolbarView;
        toolbarView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToolbarClick();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.titleText = res.getString(R.string.Following);
    }

    @Override
    public void unbind() {
        ShowFollowingsFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.progressBar = null;
        target.title = null;

        backView.setOnClickListener(null);
        this.backView = null;

        toolbarView.setOnClickListener(null);
        this.toolbarView = null;


    }
}
