/*
 * Finds the LoginFragment's views by id in a given root view, stores them in its fields and wires
 * three debounced click listeners: nextFragment to NextFragment, SubmitLogin to Login, and
 * forgotPassword to forgotPassword. unbind undoes all of this once, nulling the fields and
 * removing the listeners.
 */
package co.brivedex.synapps.fragments.loginFragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    /**
     * The clicked views are kept here so unbind can still remove their listeners after the
     * target's fields are nulled.
     */
    private View nextFragmentView;
    private View submitLoginView;
    private View forgotPasswordView;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.UsernameLogin = Utils.findRequiredViewAsType(source, R.id.UsernameLogin, "field 'UsernameLogin'", AppCompatEditText.class);
        target.PasswordLogin = Utils.findRequiredViewAsType(source, R.id.PasswordLogin, "field 'PasswordLogin'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.nextFragment, "field 'nextFragment' and method 'NextFragment'");
        target.nextFragment = Utils.castView(view, R.id.nextFragment, "field 'nextFragment'", AppCompatTextView.class);
        nextFragmentView = view;
        // DebouncingOnClickListener drops a tap that follows another too quickly, so a double tap
        // on submit does not start two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.NextFragment();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.SubmitLogin, "field 'SubmitLogin' and method 'Login'");
        target.SubmitLogin = Utils.castView(view, R.id.SubmitLogin, "field 'SubmitLogin'", AppCompatButton.class);
        submitLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Login();
            }
        });
        // forgotPassword gets only a listener; the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.forgotPassword, "method 'forgotPassword'");
        forgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forgotPassword();
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // unbind can run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.UsernameLogin = null;
        target.PasswordLogin = null;
        target.nextFragment = null;
        target.progressBar = null;
        target.SubmitLogin = null;

        // Removing the listeners stops the views from holding on to the fragment through the
        // anonymous listener classes.
        nextFragmentView.setOnClickListener(null);
        nextFragmentView = null;
        submitLoginView.setOnClickListener(null);
        submitLoginView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
    }
}
