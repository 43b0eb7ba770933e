/*
 * Binds the delete and noDelete views of a ConfirmDeleteCommentDialog to its delete() and
 * noDelete() methods through debouncing click listeners; unbind() detaches both listeners and
 * drops every reference, and may run only once.
 */
package co.brivedex.synapps.dialogs.confirmDeleteCommentDialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ConfirmDeleteCommentDialog_ViewBinding implements Unbinder {
    private ConfirmDeleteCommentDialog target;

    private View deleteView;
    private View noDeleteView;

    public ConfirmDeleteCommentDialog_ViewBinding(final ConfirmDeleteCommentDialog target, View source) {
        this.target = target;

        View view;
        // Throws when the layout has no R.id.delete; the string names this binding in that error.
        view = Utils.findRequiredView(source, R.id.delete, "method 'delete'");
        deleteView = view;
        // A repeat tap is dropped until the listener re-enables, so a double tap calls delete()
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete();
            }
        });
        view = Utils.findRequiredView(source, R.id.noDelete, "method 'noDelete'");
        noDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.noDelete();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind() fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
        noDeleteView.setOnClickListener(null);
        noDeleteView = null;
    }
}
