/*
 * Collects a mobile number for sign-up, checks its length and prefix, and passes it to
 * SignUpPhonePresenter, which calls the registration API and answers through the SignUpPhoneView
 * methods here. The submit button's click reaches Submit and then submitPhone, which forwards only
 * input that validatePhone accepts. On success the number is stored in SessionStore and the phone
 * verification screen opens. onCreate must inject before it builds the presenter, and
 * onDestroyView disposes the presenter before unbinding the views.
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

import retrofit2.Retrofit;

public class SignUpPhoneFragment extends Fragment implements SignUpPhoneView {


    private SignUpPhonePresenter presenter;
    private Unbinder unbinder;
    AppCompatEditText PhoneSignUp;
    ProgressBar progressBar;
    AppCompatButton SubmitPhoneSignUp;
    Retrofit retrofit;
    ApiService authService;


    private void submitPhone() {
        if (validatePhone())
            presenter.sendPhone(Objects.requireNonNull(PhoneSignUp.getText()).toString());
    }


    private void showKeyboard() {
        KeyboardUtils2.showKeyboard(PhoneSignUp);
    }


    // Accepts 10 or 11 characters starting with "09" or "9"
    private boolean validatePhone() {
        // Each rejection shows a toast and returns false, and only the two prefix branches return
        // true. For example, "09123456789" (11 characters) and "9123456789" (10) pass.
        // "8123456789" fails the prefix checks, and "091234567890" (12) fails the length check.
        if (Objects.requireNonNull(PhoneSignUp.getText()).length() == 0) {
            ToastHelper.showToast(getActivity(), getResources().getString(R.string.EmptyPhone), false);
            return false;
        } else if (PhoneSignUp.getText().length() > 11 || PhoneSignUp.getText().length() < 10) {
            ToastHelper.showToast(getActivity(), getResources().getString(R.string.PhoneNotValid), false);
            return false;

        } else if (PhoneSignUp.getText().toString().startsWith("09")) {
            return true;

        } else if (PhoneSignUp.getText().toString().startsWith("9")) {
            return true;

        } else
            ToastHelper.showToast(getActivity(), getResources().getString(R.string.PhoneNotValid), false);
        return false;

    }

    public void Submit() {
        submitPhone();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up_phone, container, false);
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
        // Disabling the field and hiding the button keeps a second request from starting while one
        // is pending.
        PhoneSignUp.setEnabled(false);
        SubmitPhoneSignUp.setVisibility(View.INVISIBLE);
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
        presenter = new SignUpPhonePresenter(authService, this);
    }

    @Override
    public void onSuccess(String phone) {
        SessionStore.setPhone(phone);
        ActivityLauncher.launchVerifyPhone(getActivity(), true);
    }

    @Override
    public void hideLoading() {
        PhoneSignUp.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        SubmitPhoneSignUp.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending request first, so no callback reaches the views that unbind then sets
        // to null.
        presenter.dispose();
        unbinder.unbind();
    }

}
