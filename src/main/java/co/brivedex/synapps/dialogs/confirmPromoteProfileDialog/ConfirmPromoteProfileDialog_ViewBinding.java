/*
 * Connects the delete and noDelete views of the promote layout to ConfirmPromoteProfileDialog.
 * Debounced clicks go to delete(), which opens the boost dialog, or to noDelete(), which
 * dismisses. Both views must exist in the inflated layout or binding fails. unbind() removes the
 * listeners and nulls the fields so the view no longer holds the dialog.
 */
package co.brivedex.synapps.dialogs.confirmPromoteProfileDialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ConfirmPromoteProfileDialog_ViewBinding implements Unbinder {
    private ConfirmPromoteProfileDialog target;

    private View deleteView;
    private View noDeleteView;

    public ConfirmPromoteProfileDialog_ViewBinding(final ConfirmPromoteProfileDialog target, View source) {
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
        // target marks whether this binding is live; the first unbind() nulls it, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
        noDeleteView.setOnClickListener(null);
        noDeleteView = null;
    }
}
