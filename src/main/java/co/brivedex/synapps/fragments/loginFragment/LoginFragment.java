/*
 * Login screen that checks the typed username and password, asks Firebase for an instance ID
 * token, then picks phone, email or username login on LoginPresenter by the shape of the input.
 * The presenter answers through the LoginView methods here: progress toggles the form, errors show
 * a toast, and success stores the token and opens the main screen. Calls follow the lifecycle
 * order: onCreate injects apiService and builds the presenter, onCreateView binds the views,
 * onViewCreated styles them, and onDestroyView disposes the presenter and unbinds, after which
 * every view field is null.
 */
package co.brivedex.synapps.fragments.loginFragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.login.Login;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.toast.ToastHelper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.Objects;
import java.util.regex.Pattern;

import retrofit2.Retrofit;

public class LoginFragment extends Fragment implements LoginView {

    /**
     * Accepts, as a whole-string match, 1 to 256 letters, digits or + . _ % -, then @, then a
     * label that starts with a letter or digit and runs up to 65 characters, then one or more
     * dot-prefixed labels of up to 26 characters each. Text with no dot after the @ fails.
     */
    private final Pattern emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
            "\\@" +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
            "(" +
            "\\." +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
            ")+"
    );
    /**
     * Injected in onCreate and handed to the presenter there, so it must be set before the
     * presenter is built.
     */
    ApiService apiService;
    Retrofit retrofit;
    /**
     * Bound by LoginFragment_ViewBinding; null before binding and after onDestroyView unbinds.
     */
    AppCompatEditText UsernameLogin;
    AppCompatEditText PasswordLogin;
    AppCompatTextView nextFragment;
    ProgressBar progressBar;
    AppCompatButton SubmitLogin;
    private Unbinder unbinder;
    private LoginPresenter presenter;

    /**
     * Android recreates fragments through a public no-argument constructor, so this constructor
     * must stay.
     */
    public LoginFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Kept so onDestroyView can release the bindings; the view fields are valid only between
        // this call and that one.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding in onCreateView, so every view field it touches is already set.
        setupViews();
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void showProgress() {
        // Disables both inputs and hides the submit button so no second request can start while
        // one is running; hideProgress reverses each step.
        UsernameLogin.setEnabled(false);
        PasswordLogin.setEnabled(false);
        SubmitLogin.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        UsernameLogin.setEnabled(true);
        PasswordLogin.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        SubmitLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        // Shows the fixed onError string; the error text passed in is not displayed.
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        presenter = new LoginPresenter(apiService, this);
    }

    /*
    ─────────────────────────────────
     Methods
    ─────────────────────────────────
     */
    private void attemptLogin() {
        // Test For Username Edit Text
        if (Objects.requireNonNull(UsernameLogin.getText()).length() == 0) {
            // Username checks run in order: empty input gives EmptyUsername, then fewer than 3
            // characters gives loginNotValid. For example, "ab" stops here and no token is
            // requested.
            ToastHelper.showToast(getActivity(), getResources().getString(R.string.EmptyUsername), false);
            return;
        } else if (UsernameLogin.getText().length() < 3) {
            ToastHelper.showToast(getActivity(), getResources().getString(R.string.loginNotValid), false);
            return;
        }
        // Test For Password Edit Text
        if (Objects.requireNonNull(PasswordLogin.getText()).length() == 0) {
            // Password checks run in order: empty, then fewer than 5 characters, so "abcd" shows
            // PasswordNotValid. Only input that passes both the username and password checks
            // reaches the token request.
            ToastHelper.showToast(getActivity(), getResources().getString(R.string.EmptyPassword), false);
        } else if (PasswordLogin.getText().length() < 5) {
            ToastHelper.showToast(getActivity(), getResources().getString(R.string.PasswordNotValid), false);
        } else {
            // Test For Login With username|email|mobile
            Task<InstanceIdResult> task =
                    FirebaseInstanceId.getInstance().getInstanceId();

            // Phone is tested first, so any input that Android's PHONE pattern accepts, such as a
            // run of digits, logs in by phone even if it could be a username. Email is tested
            // next, and anything else is treated as a username.
            if (isPhoneValid(UsernameLogin.getText().toString())) {
                // The listener runs after the token task finishes, which may be after the view was
                // destroyed.
                task.addOnCompleteListener(completedTask -> {
                    // A null field means onDestroyView already unbound the views, so the callback
                    // returns before reading text from them.
                    if (UsernameLogin == null) return;
                    if (completedTask.isSuccessful()) {
                        // The instance ID token goes to the presenter as its playerId argument.
                        String token = Objects.requireNonNull(completedTask.getResult()).getToken();
                        presenter.loginWithPhone(UsernameLogin.getText().toString(), PasswordLogin.getText().toString(), token);
                    } else {
                        // A failed token task ends the login attempt and shows turnOffAntiFilter.
                        ToastHelper.showToast(getActivity(), getResources().getString(R.string.turnOffAntiFilter), false);
                    }
                });
            } else if (isEmailValid(UsernameLogin.getText().toString())) {

                task.addOnCompleteListener(completedTask -> {
                    if (UsernameLogin == null) return;
                    if (completedTask.isSuccessful()) {
                        String token = Objects.requireNonNull(completedTask.getResult()).getToken();
                        presenter.loginWithEmail(UsernameLogin.getText().toString(), PasswordLogin.getText().toString(), token);
                    } else {
                        ToastHelper.showToast(getActivity(), getResources().getString(R.string.turnOffAntiFilter), false);
                    }
                });

            } else {

                task.addOnCompleteListener(completedTask -> {
                    if (UsernameLogin == null) return;
                    if (completedTask.isSuccessful()) {
                        String token = Objects.requireNonNull(completedTask.getResult()).getToken();
                        presenter.loginWithUsername(UsernameLogin.getText().toString(), PasswordLogin.getText().toString(), token);
                    } else {
                        ToastHelper.showToast(getActivity(), getResources().getString(R.string.turnOffAntiFilter), false);
                    }
                });

            }
        }
    }

    private void setupViews() {
        // Sets the default typeface and masks the typed characters with
        // PasswordTransformationMethod.
        PasswordLogin.setTypeface(Typeface.DEFAULT);
        PasswordLogin.setTransformationMethod(new PasswordTransformationMethod());
        setupTouchListener(UsernameLogin);
        setupTouchListener(PasswordLogin);

        // Builds the nextFragment label from two strings appended in order: the first in normal
        // style, the second bold and 1.3 times larger.
        SpannableString spannableStringNonBold = new SpannableString(getResources().getString(R.string.FirstSignUpLogin));
        spannableStringNonBold.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannableStringNonBold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableStringBold = new SpannableString(getResources().getString(R.string.SecondSignUpLogin));
        spannableStringBold.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBold.setSpan(new RelativeSizeSpan(1.3f), 0, spannableStringBold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(spannableStringNonBold);
        builder.append(spannableStringBold);
        nextFragment.setText(builder);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener(AppCompatEditText editText) {
        // Touching either field makes both fields focusable, including in touch mode. Returning
        // false lets the touch carry on to the field's own handling, so focus and cursor placement
        // still work.
        editText.setOnTouchListener((view, motionEvent) -> {
            UsernameLogin.setFocusable(true);
            UsernameLogin.setFocusableInTouchMode(true);
            PasswordLogin.setFocusable(true);
            PasswordLogin.setFocusableInTouchMode(true);
            return false;
        });
    }

    private boolean isEmailValid(String email) {
        // matches() requires the whole string to fit emailPattern, not just a part of it.
        return emailPattern.matcher(email).matches();
    }

    private boolean isPhoneValid(String phone) {
        // Empty input is rejected before the PHONE pattern is tried.
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }

    /*
    ─────────────────────────────────
     Impl
    ─────────────────────────────────
     */
    @Override
    public void onLoginSuccess(String token) {
        // Stores the access token before opening the main screen, so the token is already saved
        // when that screen starts.
        SessionStore.setToken(token);
        ActivityLauncher.launchMain(getActivity());
    }

    /*
    ─────────────────────────────────
     Lifecycle
    ─────────────────────────────────
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing cancels pending login requests, so their callbacks cannot reach views that
        // unbind is about to null. The Firebase token listener is not cancelled here, which is why
        // it checks for null views itself.
        presenter.dispose();
        unbinder.unbind();
    }

    /*
    ─────────────────────────────────
     Actions
    ─────────────────────────────────
     */
    void forgotPassword() {
        // Click target wired to the forgotPassword view in LoginFragment_ViewBinding.
        ActivityLauncher.launchForgotPassword(getActivity());
    }

    void Login() {
        // Click target of SubmitLogin; all validation and request logic lives in attemptLogin.
        attemptLogin();
    }

    /**
     * Casts the host activity to Login, so this fragment must be shown in that activity or the
     * cast throws.
     */
    void NextFragment() {
        ((Login) Objects.requireNonNull(getActivity())).showSignUpFragment();
    }
}
