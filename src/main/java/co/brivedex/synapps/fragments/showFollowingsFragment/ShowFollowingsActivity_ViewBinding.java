/*
 * Attaches a ShowFollowingsActivity to its layout. The constructor finds the list, progress bar
 * and title views by id and stores them in the activity, sends toolbar clicks to onToolbarClick
 * and back-view clicks to onBackPressed, and loads the Following title string. unbind clears the
 * view fields and both listeners and may be called only once.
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

public class ShowFollowingsActivity_ViewBinding implements Unbinder {
    private ShowFollowingsActivity target;
    private View toolbarView;
    private View backView;

    public ShowFollowingsActivity_ViewBinding(ShowFollowingsActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from source or the view has another
        // type; the quoted text names the member in that error.
        target.recycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        View toolbarView = butterknife.internal.Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarClick'");
        this.toolbarView = toolbarView;
        toolbarView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToolbarClick();
            }
        });
        View backView = butterknife.internal.Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
        this.backView = backView;
        // Taps in quick succession are debounced, so a double tap on back triggers onBackPressed
        // only once.
        backView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.titleText = res.getString(R.string.Following);
    }

    @Override
    public void unbind() {
        ShowFollowingsActivity target = this.target;
        // Once target is cleared, any further unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.progressBar = null;
        target.title = null;

        toolbarView.setOnClickListener(null);
        this.toolbarView = null;

        backView.setOnClickListener(null);
        this.backView = null;


    }
}
