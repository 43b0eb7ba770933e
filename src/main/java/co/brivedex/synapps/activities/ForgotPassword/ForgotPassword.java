/*
 * First step of password recovery: the user enters a phone number, which is checked locally and
 * then sent to the server to request a reset token. ButterKnife binds the views and routes the
 * button tap to nextApply, which validates and hands the number to the presenter. The presenter
 * drives the loading state through the view methods and, when the request succeeds, opens the
 * submit screen with the number. The activity listens on EventBus for LogoutEvent, which the
 * submit screen posts after a successful reset, and finishes itself so the whole flow closes.
 */
package co.brivedex.synapps.activities.ForgotPassword;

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
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.events.LogoutEvent;
import co.brivedex.synapps.toast.ToastHelper;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

public class ForgotPassword extends BaseActivity implements ForgotPasswordView {


    private ForgotPasswordPresenter presenter;
    /**
     * Package-private so ForgotPasswordMembersInjector can assign it during inject.
     */
    ApiService service;
    Retrofit retrofit;
    /**
     * Filled by ForgotPassword_ViewBinding after ButterKnife.bind.
     */
    AppCompatEditText phoneText;

    AppCompatButton nextApply;
    ProgressBar progressBar;


    private void setupFocus() {
        makeFocusable(phoneText);

    }

    /**
     * Accepts only a number 10 or 11 characters long that starts with "09" or "9". For example,
     * "09123456789" (11 chars) and "9123456789" (10) pass, "912345678" (9) fails the length check,
     * and "0812345678" falls to the last branch. requireNonNull throws if the field has no
     * Editable.
     */
    private boolean validatePhone() {
        String message;

        if (Objects.requireNonNull(phoneText.getText()).length() == 0)
            message = getResources().getString(R.string.EmptyPhone);
        else if (phoneText.getText().length() > 11 || phoneText.getText().length() < 10)
            message = getResources().getString(R.string.PhoneNotValid);
        else if (phoneText.getText().toString().startsWith("09"))
            return true;
        else if (phoneText.getText().toString().startsWith("9"))
            return true;
        else
            message = getResources().getString(R.string.PhoneNotValid);
        // Reached only by the failing branches, each of which has set message.
        ToastHelper.showToast(this, message, false);
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void makeFocusable(EditText editText) {
        // Returning false leaves the touch to the normal EditText handling after focus is enabled.
        editText.setOnTouchListener((view, event) -> {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            return false;
        });
    }

    @Override
    public void hideLoading() {
        // Reverses showLoading, so the field is editable again and the button replaces the
        // spinner.
        phoneText.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        nextApply.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {

        ToastHelper.showToast(this, message, false);
    }

    @Override
    public void showLoading() {
        phoneText.setEnabled(false);
        nextApply.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {

        // The error text is ignored in favour of a generic string resource.
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    @Override
    public void openSubmitScreen(String mobile) {
        ActivityLauncher.launchSubmitForgotPassword(this, mobile);
    }
    //--------------------------------------Binds----------------------------------------------
    void nextApply() {
        // Nothing is sent when validation fails; validatePhone has already shown the reason.
        if (validatePhone()) {
            presenter.submitPhone(Objects.requireNonNull(phoneText.getText()).toString());
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);
        // Registered before the layout so a LogoutEvent can close this screen at any point until
        // onDestroy.
        EventBus.getDefault().register(this);
        // Created after the injection call above, so service is already set when the presenter
        // keeps it.
        presenter = new ForgotPasswordPresenter(service, this);
        setContentView(R.layout.activity_forgot_password);
        // Must follow setContentView, because the binding looks up the layout's views.
        ButterKnife.bind(this);
        setupFocus();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still running, so its callbacks do not touch a destroyed
        // activity.
        presenter.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForgotPasswordComplete(LogoutEvent event) {
        // Closes this screen when the submit screen reports a completed reset.
        finish();

    }


}
