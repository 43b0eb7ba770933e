/*
 * ButterKnife binding for SubmitForgotPassword. The constructor finds the two password fields, the
 * code field, the apply button and the progress bar and assigns them to the activity. It wires a
 * debounced click on the button to apply and keeps the button so unbind can remove that listener.
 * Unbind clears every reference once.
 */
package co.brivedex.synapps.activities.SubmitForgotPassword;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class SubmitForgotPassword_ViewBinding implements Unbinder {
    private SubmitForgotPassword target;

    private View view;

    public SubmitForgotPassword_ViewBinding(final SubmitForgotPassword target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or has another type, so a layout
        // mismatch fails at bind time rather than on first use.
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", AppCompatEditText.class);
        target.newPasswordAgain = Utils.findRequiredViewAsType(source, R.id.newPasswordAgain, "field 'newPasswordAgain'", AppCompatEditText.class);
        target.confirmCode = Utils.findRequiredViewAsType(source, R.id.confirmCode, "field 'confirmCode'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'apply'");
        target.apply = Utils.castView(view, R.id.apply, "field 'apply'", AppCompatButton.class);
        // Kept so unbind can detach the listener from the same view.
        this.view = view;
        // Debouncing drops a repeated tap that arrives before the first is handled, so rapid taps
        // do not start two reset requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.apply();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SubmitForgotPassword target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newPassword = null;
        target.newPasswordAgain = null;
        target.confirmCode = null;
        target.apply = null;
        target.progressBar = null;

        // Removing the listener drops its captured reference to the activity.
        this.view.setOnClickListener(null);
        this.view = null;
    }
}
