/*
 * Binds SignUpEmailFragment's email field, progress bar and submit button from an inflated view,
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

public class SignUpEmailFragment_ViewBinding implements Unbinder {
    private SignUpEmailFragment target;

    private View viewSubmitEmailSignUp;

    public SignUpEmailFragment_ViewBinding(final SignUpEmailFragment target, View source) {
        this.target = target;

        target.EmailSignUp = Utils.findRequiredViewAsType(source, R.id.EmailSignUp, "field 'EmailSignUp'", AppCompatEditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.SubmitEmailSignUp, "field 'SubmitEmailSignUp' and method 'Submit'");
        target.SubmitEmailSignUp = Utils.castView(view, R.id.SubmitEmailSignUp, "field 'SubmitEmailSignUp'", AppCompatButton.class);
        viewSubmitEmailSignUp = view;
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
        SignUpEmailFragment target = this.target;
        // A second unbind throws rather than doing nothing, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.EmailSignUp = null;
        target.progressBar = null;
        target.SubmitEmailSignUp = null;

        viewSubmitEmailSignUp.setOnClickListener(null);
        viewSubmitEmailSignUp = null;
    }
}
