/*
 * Wires the logout confirmation layout to ConfirmLogOutDialog. The logout and cancel views are
 * looked up as required views, so a layout lacking either id fails at bind time. Each view gets a
 * debouncing listener that forwards the click to the dialog method of the same name. unbind()
 * clears both listeners and references so the destroyed view no longer points at the dialog.
 */
package co.brivedex.synapps.dialogs.confirmLogOutDialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ConfirmLogOutDialog_ViewBinding implements Unbinder {
    private ConfirmLogOutDialog target;

    private View logoutView;
    private View cancelView;

    public ConfirmLogOutDialog_ViewBinding(final ConfirmLogOutDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.logout, "method 'logout'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logout();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag; null means unbind() has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        logoutView.setOnClickListener(null);
        logoutView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
