/*
 * Collects an email address for sign-up, checks it locally, and passes it to SignUpEmailPresenter,
 * which calls the registration API and answers through the SignUpEmailView methods here. A tap on
 * the bound submit button runs Submit and then validateAndSubmit. Only an address that matches the
 * regex reaches the presenter. The callbacks toggle the loading state, show a toast, or store the
 * email in SessionStore and open email verification. onCreate must inject before it builds the
 * presenter, and onDestroyView disposes the presenter before unbinding the views.
 */
package co.brivedex.synapps.fragments.signUpFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.core.utils.KeyboardUtils2;
import co.brivedex.synapps.toast.ToastHelper;

import java.util.Objects;
import java.util.regex.Pattern;

import retrofit2.Retrofit;

public class SignUpEmailFragment extends Fragment implements SignUpEmailView {


    private SignUpEmailPresenter presenter;
    private final Pattern emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    private Unbinder unbinder;
    AppCompatEditText EmailSignUp;
    ProgressBar progressBar;
    AppCompatButton SubmitEmailSignUp;
    Retrofit retrofit;
    ApiService authService;

    private void validateAndSubmit() {
        // An empty field gets its own message, so the not-valid message appears only for text that
        // is present but malformed.
        if (Objects.requireNonNull(EmailSignUp.getText()).length() == 0) {
            ToastHelper.showToast(getContext(), getResources().getString(R.string.EmptyEmail), false);
        } else if (isValidEmail(EmailSignUp.getText().toString())) {
            presenter.sendEmail(EmailSignUp.getText().toString());
        } else {
            ToastHelper.showToast(getContext(), getResources().getString(R.string.EmailNotValid), false);
        }
    }


    private void showKeyboard() {
        KeyboardUtils2.showKeyboard(EmailSignUp);
    }


    private boolean isValidEmail(String email) {
        return emailPattern.matcher(email).matches();
    }

    public void Submit() {
        validateAndSubmit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up_email, container, false);
        this.unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showKeyboard();

    }


    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);

    }

    @Override
    public void showLoading() {
        EmailSignUp.setEnabled(false);
        SubmitEmailSignUp.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        presenter = new SignUpEmailPresenter(authService, this);
    }

    @Override
    public void onSuccess(String email) {
        SessionStore.setEmail(email);
        ActivityLauncher.launchVerifyEmail(getActivity(), true);
    }


    @Override
    public void hideLoading() {
        EmailSignUp.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        SubmitEmailSignUp.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing before unbind stops a pending request from delivering callbacks to the views
        // that unbind sets to null.
        presenter.dispose();
        unbinder.unbind();
    }


}
