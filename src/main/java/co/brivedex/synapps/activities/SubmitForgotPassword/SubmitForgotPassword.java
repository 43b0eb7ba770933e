/*
 * Second step of password recovery: the user enters a new password twice and the confirmation
 * code, and the form is sent to the server with the mobile number passed in the launch intent. The
 * apply button, bound by ButterKnife, runs local validation and then the presenter, which switches
 * the loading state and reports the result. After a successful reset the activity posts a
 * LogoutEvent, which closes the phone entry screen, and then finishes itself.
 */
package co.brivedex.synapps.activities.SubmitForgotPassword;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.events.LogoutEvent;
import co.brivedex.synapps.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public class SubmitForgotPassword extends BaseActivity
        implements SubmitForgotPasswordView {

    private SubmitForgotPasswordPresenter presenter;
    /**
     * Package-private so SubmitForgotPasswordMembersInjector can assign it during inject.
     */
    ApiService service;
    Retrofit retrofit;
    AppCompatEditText newPassword;
    AppCompatEditText newPasswordAgain;
    AppCompatEditText confirmCode;
    AppCompatButton apply;
    ProgressBar progressBar;

    /**
     * Read from the "mobile" intent extra; it stays null when the intent has no extras.
     */
    private String mobile;


    private void submitForm() {
        // Any field without an Editable ends the submission without a message.
        if (newPassword.getText() == null) {

            return;
        }
        if (newPasswordAgain.getText() == null)
            return;
        if (confirmCode.getText() == null)
            return;
        String message;
        // Checks run in order and only the first failure is shown. A 4-character password such as
        // "abcd" is rejected, "abcde" passes. The second entry must then match exactly, and the
        // code needs at least 3 characters.
        if (newPassword.getText().length() < 5) {
            message = getResources().getString(R.string.PasswordNotValid);
            ToastHelper.showToast(this, message, false);
            return;
        } else if (!newPasswordAgain.getText().toString().equals(newPassword.getText().toString())) {
            message = getResources().getString(R.string.passwordNotMatch);
            ToastHelper.showToast(this, message, false);
            return;
        } else if (confirmCode.getText().length() < 3) {
            message = getResources().getString(R.string.confirmCodeError);
            ToastHelper.showToast(this, message, false);
            return;
        }
        // Both password entries are sent even though they are known to be equal at this point.
        presenter.submitNewPassword(mobile, newPassword.getText().toString(), newPasswordAgain.getText().toString(), confirmCode.getText().toString());


    }

    private void readMobileExtra() {
        // Without extras, mobile stays null and is sent as null.
        if (getIntent().getExtras() != null)
            mobile = getIntent().getExtras().getString("mobile");
    }

    private void setupFocus() {
        makeFocusable(newPassword);
        makeFocusable(newPasswordAgain);
        makeFocusable(confirmCode);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void makeFocusable(EditText editText) {
        editText.setOnTouchListener((view, event) -> {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            return false;
        });
    }

    private void setFieldsEnabled(boolean enabled) {
        // Only the text fields are toggled; the button is hidden instead, by showLoading.
        newPassword.setEnabled(enabled);
        newPasswordAgain.setEnabled(enabled);
        confirmCode.setEnabled(enabled);
    }


    @Override
    public void hideLoading() {
        setFieldsEnabled(true);
        progressBar.setVisibility(View.GONE);
        apply.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {

        ToastHelper.showToast(this, message, false);
    }


    //--------------------------------------Binds----------------------------------------------
    void apply() {
        // Entry point for the bound button; submitForm does the checks and the request.
        submitForm();
    }


    @Override
    public void showLoading() {
        setFieldsEnabled(false);
        apply.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {

        // The error text is ignored in favour of a generic string resource.
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    @Override
    public void onPasswordReset() {
        // ForgotPassword finishes when it receives this event, so both screens of the flow close.
        EventBus.getDefault().post(new LogoutEvent());
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);
        // Created after the injection call above, so service is set when the presenter keeps it.
        presenter = new SubmitForgotPasswordPresenter(service, this);
        readMobileExtra();
        setContentView(R.layout.activity_submit_forgot_password);
        // Must follow setContentView, because the binding looks up the layout's views.
        ButterKnife.bind(this);
        setupFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a reset request still in flight. This screen only posts on EventBus and never
        // registers, so there is nothing to unregister.
        presenter.dispose();
    }


}
