/*
 * Links the yes and noo buttons of the general account confirmation layout to
 * ConfirmSwitchGeneralAccountDialog. Each required view gets a debouncing listener that calls the
 * dialog's package-private method of the same name, which this class can reach because it shares
 * the package. unbind() detaches both listeners and drops the references.
 */
package co.brivedex.synapps.dialogs.confirmSwitchGeneralAccountDialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ConfirmSwitchGeneralAccountDialog_ViewBinding implements Unbinder {
    private ConfirmSwitchGeneralAccountDialog target;

    private View yesView;
    private View nooView;

    public ConfirmSwitchGeneralAccountDialog_ViewBinding(final ConfirmSwitchGeneralAccountDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.yes, "method 'yes'");
        yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.yes();
            }
        });
        // findRequiredView fails with an error naming 'noo' if the layout has no view with that
        // id, so the layout ids and method names must stay in step.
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

        yesView.setOnClickListener(null);
        yesView = null;
        nooView.setOnClickListener(null);
        nooView = null;
    }
}
