package co.brivedex.synapps.dialogs.confirmBlockUnblockDialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

/**
 * Wires the yes and noo views to the dialog's methods. unbind() undoes this exactly once.
 */
public class ConfirmBlockUnblockDialog_ViewBinding implements Unbinder {
    private ConfirmBlockUnblockDialog target;

    private View yesView;
    private View nooView;

    public ConfirmBlockUnblockDialog_ViewBinding(final ConfirmBlockUnblockDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no R.id.yes. The string names the binding in that error.
        view = Utils.findRequiredView(source, R.id.yes, "method 'yes'");
        yesView = view;
        // Debouncing drops a repeat click until it re-enables, so a double tap calls yes()
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.yes();
            }
        });
        view = Utils.findRequiredView(source, R.id.noo, "method 'noo'");
        nooView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.noo();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listeners capture the constructor's target parameter, not the field. Clearing them
        // is what stops the views referencing the dialog.
        yesView.setOnClickListener(null);
        yesView = null;
        nooView.setOnClickListener(null);
        nooView = null;
    }
}
