/*
 * Lets the user enter the SMS code sent to their phone, or ask for a new one. Next checks the
 * input and fetches the push token, then passes phone, code and token to the presenter. The
 * presenter reports back through VerifyPhoneView to switch the loading, countdown and resend
 * views. A verified code stores the returned access token in SessionStore and opens password
 * registration.
 */
package co.brivedex.synapps.activities.verifyPhone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.core.utils.KeyboardUtils2;
import co.brivedex.synapps.toast.ToastHelper;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class VerifyPhone extends BaseActivity implements VerifyPhoneView {

    AppCompatEditText CodePhone;

    ProgressBar progressBar;

    AppCompatButton NextPhone;

    AppCompatTextView notSend;

    AppCompatTextView counterText;

    ProgressBar ResendProgressBar;

    ApiService apiService;

    Retrofit retrofit;

    private VerifyPhonePresenter presenter;

    public void Next() {
        verifyEnteredCode();
    }

    public void ResendCode() {
        presenter.sendCode();
    }

    /**
     * Empty input and anything shorter than six characters get a toast and no request is sent; for
     * example "12345" shows CodeNotValid. Six or more characters go on to the token lookup.
     */
    private void verifyEnteredCode() {
        if (Objects.requireNonNull(CodePhone.getText()).length() == 0)
            ToastHelper.showToast(this, getResources().getString(R.string.EmptyCode), false);
        else if (CodePhone.getText().length() < 6)
            ToastHelper.showToast(this, getResources().getString(R.string.CodeNotValid), false);
        else {

            // The code is sent together with this device's push token
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
                // If the token cannot be fetched, no verification request is sent and the user
                // only sees the turnOffAntiFilter toast.
                if (task.isSuccessful()) {
                    String token = Objects.requireNonNull(task.getResult()).getToken();
                    // The phone number is read from SessionStore when the callback runs, not when the
                    // button was pressed.
                    presenter.verifyCode(SessionStore.getPhone(), CodePhone.getText().toString(), token);
                } else
                    ToastHelper.showToast(this, getResources().getString(R.string.turnOffAntiFilter), false);


            });
        }
    }

    @Override
    public void showLoading() {
        CodePhone.setEnabled(false);
        // INVISIBLE, not GONE, keeps the button's layout space while the progress bar is shown.
        NextPhone.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        CodePhone.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        NextPhone.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void showCountdown(long millisUntilFinished) {
        // Splits the remaining time into whole minutes and leftover seconds; for 75500 ms that is
        // 1 minute and 75 - 60 = 15 seconds, shown as "01:15".
        counterText.setText(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message, false);
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    @Override
    public void onCodeVerified(String token) {
        SessionStore.setToken(token);
        ActivityLauncher.launchRegisterPassword(this);
    }

    @Override
    public void onCodeRejected(String message) {
        ToastHelper.showToast(this, message, true);
        // Restarting the countdown hides the resend link again until the countdown runs out.
        presenter.startTimer();
    }

    @Override
    public void showResendButton() {
        counterText.setVisibility(View.GONE);
        notSend.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideResendLoading() {
        ResendProgressBar.setVisibility(View.GONE);
        notSend.setVisibility(View.VISIBLE);
        // Re-enables both inputs that showResendLoading disabled and shows the link again; after a
        // successful resend, onCodeRejected follows and swaps the link for the countdown.
        CodePhone.setEnabled(true);
        NextPhone.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back leaves through the login screen instead of the default
        // finish.
        ActivityLauncher.launchLogin(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getAppComponent().inject(this);

        presenter = new VerifyPhonePresenter(apiService, this);

        setContentView(R.layout.activity_verify_phone);
        // Binding must come before setupTimer, which shows the keyboard on CodePhone and may make
        // the presenter touch the countdown views.
        ButterKnife.bind(this);
        setupTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown and drops pending requests, so no tick or reply reaches this
        // destroyed activity.
        presenter.dispose();
    }

    @Override
    public void showResendLoading() {
        notSend.setVisibility(View.GONE);
        counterText.setVisibility(View.GONE);
        CodePhone.setEnabled(false);
        NextPhone.setEnabled(false);
        ResendProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCountdownText() {
        notSend.setVisibility(View.GONE);
        counterText.setVisibility(View.VISIBLE);
    }

    private void setupTimer() {
        KeyboardUtils2.showKeyboard(CodePhone);
        // The launching intent must carry extras, or requireNonNull throws. A missing hasTimer key
        // reads as false, which shows the resend link at once.
        boolean isNew = Objects.requireNonNull(getIntent().getExtras()).getBoolean("hasTimer");
        if (isNew) {
            presenter.startTimer();
        } else {
            showResendButton();
        }
    }
}
