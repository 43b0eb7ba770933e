/*
 * Binds SignUpPhoneFragment's phone field, progress bar and submit button from an inflated view,
 * and routes button clicks to the fragment's Submit. The constructor fails if any of the three ids
 * is missing or has the wrong type, and the quoted strings only name the field in that error.
 * unbind reverses every step and may run only once.
 */
package co.brivedex.synapps.fragments.signUpFragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class SignUpPhoneFragment_ViewBinding implements Unbinder {
    private SignUpPhoneFragment target;

    private View viewSubmitPhoneSignUp;

    public SignUpPhoneFragment_ViewBinding(final SignUpPhoneFragment target, View source) {
        this.target = target;

        target.PhoneSignUp = Utils.findRequiredViewAsType(source, R.id.PhoneSignUp, "field 'PhoneSignUp'", AppCompatEditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.SubmitPhoneSignUp, "field 'SubmitPhoneSignUp' and method 'Submit'");
        target.SubmitPhoneSignUp = Utils.castView(view, R.id.SubmitPhoneSignUp, "field 'SubmitPhoneSignUp'", AppCompatButton.class);
        viewSubmitPhoneSignUp = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a fast double tap yields one Submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Submit();
            }
        });
    }

    @Override
    public void unbind() {
        SignUpPhoneFragment target = this.target;
        // A second unbind throws rather than doing nothing, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.PhoneSignUp = null;
        target.progressBar = null;
        target.SubmitPhoneSignUp = null;

        viewSubmitPhoneSignUp.setOnClickListener(null);
        viewSubmitPhoneSignUp = null;
    }
}
