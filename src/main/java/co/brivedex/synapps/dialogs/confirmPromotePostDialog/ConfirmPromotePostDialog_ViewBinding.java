/*
 * Binds the promote-post confirmation layout to ConfirmPromotePostDialog. The views with ids
 * delete and noDelete are required, and their debouncing listeners call the dialog's delete() and
 * noDelete(). In this dialog, the delete button therefore starts promotion. unbind() detaches both
 * listeners and clears the stored views and target.
 */
package co.brivedex.synapps.dialogs.confirmPromotePostDialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ConfirmPromotePostDialog_ViewBinding implements Unbinder {
    private ConfirmPromotePostDialog target;

    private View deleteView;
    private View noDeleteView;

    public ConfirmPromotePostDialog_ViewBinding(final ConfirmPromotePostDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.delete, "method 'delete'");
        deleteView = view;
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
        // Calling unbind() a second time throws IllegalStateException, because the first call
        // already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
        noDeleteView.setOnClickListener(null);
        noDeleteView = null;
    }
}
