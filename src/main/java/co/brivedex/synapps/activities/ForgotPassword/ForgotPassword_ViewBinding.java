/*
 * ButterKnife binding for ForgotPassword. The constructor looks up the phone field, button and
 * progress bar in the given view and assigns them to the activity's fields. It wires a debounced
 * click on the button to nextApply and keeps the button so unbind can detach that listener. Unbind
 * clears everything once.
 */
package co.brivedex.synapps.activities.ForgotPassword;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class ForgotPassword_ViewBinding implements Unbinder {
    private ForgotPassword target;

    private View view;

    public ForgotPassword_ViewBinding(final ForgotPassword target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or has another type, so a layout mismatch
        // fails at bind time.
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.phoneText, "field 'phoneText'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.nextApply, "field 'nextApply' and method 'nextApply'");
        target.nextApply = Utils.castView(view, R.id.nextApply, "field 'nextApply'", AppCompatButton.class);
        // Kept so unbind can remove the click listener from the same view.
        this.view = view;
        // The debouncing listener drops a repeated tap that arrives before the first has been
        // handled, so rapid taps do not fire two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextApply();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ForgotPassword target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneText = null;
        target.nextApply = null;
        target.progressBar = null;

        // Removes the listener, which would otherwise keep a reference to the activity.
        this.view.setOnClickListener(null);
        this.view = null;
    }
}
