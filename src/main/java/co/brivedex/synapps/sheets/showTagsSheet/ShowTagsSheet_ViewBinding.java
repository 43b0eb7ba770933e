/*
 * Connects ShowTagsSheet's recyclerView to the view with id recycler, and routes clicks on the
 * view with id inThis to onToolbarClick.
 */
package co.brivedex.synapps.sheets.showTagsSheet;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

/**
 * Binds the list and the header click. unbind() undoes both, and a second call throws.
 */
public class ShowTagsSheet_ViewBinding implements Unbinder {
    private ShowTagsSheet target;

    /**
     * Kept so that unbind can remove the click listener set on this view.
     */
    private View inThisView;

    @UiThread
    public ShowTagsSheet_ViewBinding(ShowTagsSheet target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        // Fails at once if the layout has no view with id inThis.
        view = Utils.findRequiredView(source, R.id.inThis, "method 'onToolbarClick'");
        inThisView = view;
        // The debouncing listener drops rapid repeat clicks, so one burst of taps does not run
        // onToolbarClick several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToolbarClick();
            }
        });
    }

    @Override
    public void unbind() {
        ShowTagsSheet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling this field is what lets onToolbarClick tell that the view has been torn down.
        target.recyclerView = null;

        // Removing the listener stops a late click on the header from calling back into the
        // fragment.
        inThisView.setOnClickListener(null);
        inThisView = null;
    }
}
