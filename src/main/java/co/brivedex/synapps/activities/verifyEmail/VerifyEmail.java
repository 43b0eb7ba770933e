/*
 * Screen for entering an emailed verification code. Next checks the typed code, fetches a Firebase
 * instance-id token and has VerifyEmailPresenter verify the email, code and token together. On
 * success the returned access token goes into SessionStore and the password registration screen
 * opens. A 60-second countdown decides when the resend link appears: it runs on entry only if the
 * "hasTimer" extra is true, and again after each successful resend.
 */
package co.brivedex.synapps.activities.verifyEmail;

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
import co.brivedex.synapps.toast.ToastHelper;
import co.brivedex.synapps.core.utils.KeyboardUtils2;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class VerifyEmail extends BaseActivity implements VerifyEmailView {

    /**
     * Set by VerifyEmail_ViewBinding.
     */
    AppCompatEditText CodeEmail;
    ProgressBar progressBar;
    AppCompatButton NextEmail;
    AppCompatTextView notSend;
    AppCompatTextView counterText;
    ProgressBar ResendProgressBar;

    ApiService userRepository;
    Retrofit retrofit;

    private VerifyEmailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //dependency injection
        ((App) getApplication()).getAppComponent().inject(this);

        // Built after injection so it holds the injected ApiService; the presenter's constructor
        // creates its timer but touches no views.
        presenter = new VerifyEmailPresenter(userRepository, this);

        setContentView(R.layout.activity_verify_email);
        ButterKnife.bind(this);

        // Runs after binding because it uses CodeEmail and the counter views.
        setupTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This also cancels the countdown, so timer ticks stop calling into the destroyed screen.
        presenter.dispose();
    }

    @Override
    public void onBackPressed() {
        ActivityLauncher.launchLogin(this);
    }

    public void Next() {
        validateCode();
    }

    public void ResendCode() {
        presenter.resendCode();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void updateCounter(long millisUntilFinished) {
        // Splits the remaining time into minutes and leftover seconds. For example, 59,500 ms
        // gives 0 minutes and 59 − 0 = 59 seconds, shown as "00:59".
        counterText.setText(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        ));
    }

    @Override
    public void showResendButton() {
        counterText.setVisibility(View.GONE);
        notSend.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        CodeEmail.setEnabled(false);
        // INVISIBLE keeps the button's layout space while the input is locked for the request.
        NextEmail.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        CodeEmail.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        NextEmail.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    @Override
    public void showResendProgress() {
        // During a resend, input and Next are disabled, so no verification can start alongside it.
        notSend.setVisibility(View.GONE);
        counterText.setVisibility(View.GONE);
        CodeEmail.setEnabled(false);
        NextEmail.setEnabled(false);
        ResendProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCounter() {
        notSend.setVisibility(View.GONE);
        counterText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideResendProgress() {
        ResendProgressBar.setVisibility(View.GONE);
        // Brings the resend link back; on success, startTimer then swaps it for the counter.
        notSend.setVisibility(View.VISIBLE);
        CodeEmail.setEnabled(true);
        NextEmail.setEnabled(true);
    }

    @Override
    public void onVerificationSuccess(String token) {
        SessionStore.setToken(token);
        ActivityLauncher.launchRegisterPassword(this);
    }

    @Override
    public void onVerificationFailed(String message) {
        // Reached after a successful resend: the message is shown and the countdown restarts,
        // which hides the resend link until the countdown ends.
        ToastHelper.showToast(this, message, true);
        presenter.startTimer();
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message, false);
    }

    private void setupTimer() {
        KeyboardUtils2.showKeyboard(CodeEmail);
        // requireNonNull throws if the activity was started without extras; a missing "hasTimer"
        // key reads as false and shows the resend link at once.
        if (Objects.requireNonNull(getIntent().getExtras()).getBoolean("hasTimer"))
            presenter.startTimer();
        else
            showResendButton();
    }

    private void validateCode() {
        String message;

        // Empty input gives EmptyCode, 1 to 5 characters (for example "1234") give CodeNotValid,
        // and 6 or more go on to verification; only the two error cases reach the toast at the
        // end.
        if (Objects.requireNonNull(CodeEmail.getText()).length() == 0)
            message = getResources().getString(R.string.EmptyCode);
        else if (CodeEmail.getText().length() >= 6) {
            // The token arrives asynchronously, and the code is read from CodeEmail when the task
            // completes, not when Next was tapped.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(
                    task -> {
                        if (task.isSuccessful()) {
                            String token = Objects.requireNonNull(task.getResult()).getToken();
                            presenter.verifyCode(SessionStore.getEmail(), CodeEmail.getText().toString(), token);
                        } else
                            ToastHelper.showToast(
                                    this,
                                    getResources().getString(R.string.turnOffAntiFilter),
                                    false
                            );
                    });
            // Skips the final toast; if the token task fails, turnOffAntiFilter is shown and the
            // presenter is never called.
            return;
        } else {
            message = getResources().getString(R.string.CodeNotValid);
        }
        ToastHelper.showToast(this, message, false);
    }
}
