/*
 * Collects a username, pet name, password and its confirmation, checks them, and on success saves
 * them in SessionStore before opening the profile step. The four fields are filled by
 * RegisterPassword_ViewBinding when onCreate calls ButterKnife.bind, and that binding also routes
 * the submit button's clicks to Submit. Submit runs validateInput, which either shows one error
 * toast or stores the values and moves on.
 */
package co.brivedex.synapps.activities.registerPassword;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.toast.ToastHelper;

import java.util.Objects;

public class RegisterPassword extends BaseActivity {


    /**
     * Assigned by the view binding during ButterKnife.bind, so these are null until onCreate has
     * bound the layout.
     */
    AppCompatEditText UsernameCreate;
    AppCompatEditText PetName;
    AppCompatEditText PasswordCreate;
    AppCompatEditText ConfirmPasswordCreate;


    /**
     * The checks run in a fixed order and only the first failing rule is reported, so a short
     * username hides any password problem. For example, username "ab" stops at UsernameNotValid.
     */
    private void validateInput() {
        String inputValid;


        if (Objects.requireNonNull(UsernameCreate.getText()).length() == 0)
            inputValid = getResources().getString(R.string.EmptyUsername);

        else if (UsernameCreate.getText().length() < 3) {
            inputValid = getResources().getString(R.string.UsernameNotValid);

        } else if (isPhoneNumber(UsernameCreate.getText().toString())) {
            inputValid = getResources().getString(R.string.UsernameCharacter);

        } else if (Objects.requireNonNull(PasswordCreate.getText()).length() == 0)
            inputValid = getResources().getString(R.string.EmptyPassword);

        else if (PasswordCreate.getText().length() < 6) {
            inputValid = getResources().getString(R.string.PasswordNotValid);

        } else if (!Objects.requireNonNull(ConfirmPasswordCreate.getText()).toString().equals(PasswordCreate.getText().toString())) {
            inputValid = getResources().getString(R.string.ConfirmPasswordNotValid);

        } else if (Objects.requireNonNull(PetName.getText()).length() == 0) {
            inputValid = getResources().getString(R.string.petNameError);
        } else {

            // Only reached when every check passes, so SessionStore never receives a set of values
            // that failed validation.
            SessionStore.setCredentials(UsernameCreate.getText().toString(), PetName.getText().toString(), PasswordCreate.getText().toString(), ConfirmPasswordCreate.getText().toString());

            ActivityLauncher.launchRegisterProfile(RegisterPassword.this);
            // Returning here skips the toast below, which would otherwise read inputValid while it
            // is unassigned on this branch.
            return;
        }

        ToastHelper.showToast(this, inputValid, false);
    }


    private void setupTouchListeners() {
        attachTouchListener(UsernameCreate);
        attachTouchListener(PetName);
        attachTouchListener(PasswordCreate);
        attachTouchListener(ConfirmPasswordCreate);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void attachTouchListener(final AppCompatEditText editText) {
        // Touching any of the four fields makes all four focusable again, and returning false lets
        // the touch continue to the field's normal handling so the cursor and keyboard still
        // appear.
        editText.setOnTouchListener((v, event) -> {
            UsernameCreate.setFocusable(true);
            UsernameCreate.setFocusableInTouchMode(true);
            PetName.setFocusable(true);
            PetName.setFocusableInTouchMode(true);
            PasswordCreate.setFocusable(true);
            PasswordCreate.setFocusableInTouchMode(true);
            ConfirmPasswordCreate.setFocusable(true);
            ConfirmPasswordCreate.setFocusableInTouchMode(true);
            return false;
        });
    }


    private boolean isPhoneNumber(String data) {

        // Empty text is treated as not a phone number, although the length checks above already
        // rule out an empty username.
        if (TextUtils.isEmpty(data)) {
            return false;
        }

        return Patterns.PHONE.matcher(data).matches();
    }



    /**
     * Called by the click listener that RegisterPassword_ViewBinding attaches to the submit
     * button.
     */
    public void Submit() {
        validateInput();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_password);
        // Must follow setContentView so the views exist to bind, and must precede
        // setupTouchListeners, which uses the bound fields.
        ButterKnife.bind(this);
        setupTouchListeners();
    }
}
