/*
 * Lets the user change their password. Three masked fields are checked locally, then the new
 * password and its repeat go to a presenter that calls the API and answers through the view
 * callbacks below. Injection must finish before the presenter is built, and the layout must be set
 * and bound before the fields are masked. showLoading locks input and swaps the done button for a
 * progress bar, hideLoading reverses that, and a successful result closes the screen.
 */
package co.brivedex.synapps.activities.changePassword;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.toast.ToastHelper;

import retrofit2.Retrofit;

public class ChangePassword extends AppCompatActivity implements ChangePasswordView {
    /**
     * This and the other view fields are filled by ChangePassword_ViewBinding during
     * ButterKnife.bind, not by this class.
     */
    AppCompatEditText currentPassword;

    AppCompatTextView done;
    ProgressBar progressBar;

    AppCompatEditText newPassword;

    AppCompatEditText newPasswordAgain;


    /**
     * Set by the injector in onCreate; the presenter captures it, so it must be set before the
     * presenter is constructed.
     */
    ApiService apiService;

    Retrofit retrofit;

    private ChangePasswordPresenter presenter;

    /**
     * Checks run in order and stop at the first failure, so at most one toast shows. Null text
     * ends silently, under 5 characters in the current or new field shows PasswordNotValid, and a
     * differing repeat shows passwordNotMatch. Example: current "abcd" has 4 characters and stops
     * at the first length check, even when both new fields match.
     */
    private void validateAndSubmit() {
        if (currentPassword.getText() == null) {
            return;
        }

        if (newPassword.getText() == null) {
            return;
        }

        if (newPasswordAgain.getText() == null) {
            return;
        }

        if (currentPassword.getText().length() < 5) {
            ToastHelper.showToast(this, getResources().getString(R.string.PasswordNotValid), false);
            return;
        }

        if (newPassword.getText().length() < 5) {
            ToastHelper.showToast(this, getResources().getString(R.string.PasswordNotValid), false);
            return;
        }

        if (!newPasswordAgain.getText().toString().equals(newPassword.getText().toString())) {
            ToastHelper.showToast(this, getResources().getString(R.string.passwordNotMatch), false);
            return;
        }

        // Only the new password and its repeat are passed on; the current password is
        // length-checked above but not sent.
        presenter.changePassword(newPassword.getText().toString(), newPasswordAgain.getText().toString());
    }


    /**
     * Each field gets the default typeface and a password transformation, so typed characters
     * display as dots.
     */
    private void maskPasswordFields() {
        currentPassword.setTypeface(Typeface.DEFAULT);
        currentPassword.setTransformationMethod(new PasswordTransformationMethod());

        newPassword.setTypeface(Typeface.DEFAULT);
        newPassword.setTransformationMethod(new PasswordTransformationMethod());

        newPasswordAgain.setTypeface(Typeface.DEFAULT);
        newPasswordAgain.setTransformationMethod(new PasswordTransformationMethod());

    }

    /**
     * Called by the presenter before it shows any result, on success and on failure alike.
     */
    @Override
    public void hideLoading() {
        currentPassword.setEnabled(true);
        newPassword.setEnabled(true);
        newPasswordAgain.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        done.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message, false);
    }

    /**
     * INVISIBLE keeps the done button's layout space while the progress bar shows in its place.
     */
    @Override
    public void showLoading() {
        currentPassword.setEnabled(false);
        newPassword.setEnabled(false);
        newPasswordAgain.setEnabled(false);
        done.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The passed message is ignored; the generic onError string is always shown.
     */
    @Override
    public void showError(String message) {
        ToastHelper.showToast(this, getResources().getString(R.string.onError), false);
    }

    /**
     * finish runs after the toast is queued, so only a response without the error flag leaves this
     * screen.
     */
    @Override
    public void showSuccess(String message) {
        ToastHelper.showToast(this, message, false);
        finish();
    }

    /**
     * Click target wired to the done view by the view binding.
     */
    void done() {
        validateAndSubmit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Order matters: injection fills apiService before the presenter is built, and the bound
     * fields are non-null only after setContentView and bind, which maskPasswordFields needs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication())
                .getAppComponent()
                .inject(this);
        presenter = new ChangePasswordPresenter(apiService, this);

        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);

        maskPasswordFields();
    }

    /**
     * Disposing drops any pending update, so its callbacks do not reach this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dispose();
    }


}
