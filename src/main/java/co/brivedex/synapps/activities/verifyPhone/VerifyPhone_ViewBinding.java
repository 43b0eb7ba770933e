/*
 * Connects the verify-phone layout to the activity: each view is looked up by id, cast to its
 * field's type and stored in the activity. Three views get debounced click listeners that call
 * Next, ResendCode and onBackPressed. unbind undoes this once, nulling the six fields and removing
 * the listeners.
 */
package co.brivedex.synapps.activities.verifyPhone;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class VerifyPhone_ViewBinding implements Unbinder {
    private VerifyPhone target;

    private View nextPhoneView;

    private View notSendView;

    private View backPhoneView;

    public VerifyPhone_ViewBinding(final VerifyPhone target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the layout has no view with that id or the view has
        // another type, so a mismatched layout fails here rather than later.
        target.CodePhone = Utils.findRequiredViewAsType(source, R.id.CodePhone, "field 'CodePhone'", AppCompatEditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // One lookup serves NextPhone as both the field and the click target; the kept view
        // reference lets unbind remove the listener later.
        view = Utils.findRequiredView(source, R.id.NextPhone, "field 'NextPhone' and method 'Next'");
        target.NextPhone = Utils.castView(view, R.id.NextPhone, "field 'NextPhone'", AppCompatButton.class);
        nextPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Next();
            }
        });
        view = Utils.findRequiredView(source, R.id.notSend, "field 'notSend' and method 'ResendCode'");
        target.notSend = Utils.castView(view, R.id.notSend, "field 'notSend'", AppCompatTextView.class);
        notSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ResendCode();
            }
        });
        target.counterText = Utils.findRequiredViewAsType(source, R.id.counterText, "field 'counterText'", AppCompatTextView.class);
        target.ResendProgressBar = Utils.findRequiredViewAsType(source, R.id.ResendProgressBar, "field 'ResendProgressBar'", ProgressBar.class);
        // BackPhone has no field, only a listener, so only its view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.BackPhone, "method 'onBackPressed'");
        backPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        VerifyPhone target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.CodePhone = null;
        target.progressBar = null;
        target.NextPhone = null;
        target.notSend = null;
        target.counterText = null;
        target.ResendProgressBar = null;

        nextPhoneView.setOnClickListener(null);
        nextPhoneView = null;
        notSendView.setOnClickListener(null);
        notSendView = null;
        backPhoneView.setOnClickListener(null);
        backPhoneView = null;
    }
}
