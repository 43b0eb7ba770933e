/*
 * Collects an account type, phone number and address, checks them, and asks the presenter to
 * switch the profile to a business account. The account-type list comes in through the newInstance
 * arguments. The ButterKnife binding fills the view fields and the agree and terms strings in
 * onCreateView, and setupViews then wires up the spinner and the terms checkbox. A tap on the
 * switch button runs validateAndSubmit, and the presenter reports back through the
 * SwitchToBusinessAccountView methods. On success an EditProfileEvent is posted before the dialog
 * closes.
 */
package co.brivedex.synapps.dialogs.switchToBusinessAccountDialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.core.utils.TextFormatter;
import co.brivedex.synapps.events.AcceptedTermsEvent;
import co.brivedex.synapps.events.EditProfileEvent;
import co.brivedex.synapps.toast.ToastHelper;
import co.brivedex.synapps.models.EditProfileModel;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import retrofit2.Retrofit;

public class SwitchToBusinessAccountDialog extends DialogFragment implements SwitchToBusinessAccountView {


    /**
     * Set by SwitchToBusinessAccountDialogMembersInjector when onCreate calls inject, then passed
     * to the presenter.
     */
    ApiService repository;
    Retrofit retrofit;
    /**
     * Filled from string resources by the view binding in onCreateView, so setupViews can build
     * the terms text from them.
     */
    String agree, terms;
    private Unbinder unbinder;
    ProgressBar progressBar;
    AppCompatButton switchAccount;
    AppCompatSpinner spinAccountTypes;
    AppCompatEditText editPhone;
    AppCompatEditText editAddress;
    AppCompatCheckBox agreeTerms;
    private List<String> accountTypes;
    /**
     * Null until the spinner reports a selection; while it is null, validateAndSubmit returns
     * without submitting or showing a toast.
     */
    private String selectedAccountType = null;
    private SwitchToBusinessAccountPresenter presenter;


    private void setupViews() {
        // Lets clickable spans in the checkbox text respond to taps.
        agreeTerms.setMovementMethod(LinkMovementMethod.getInstance());
        agreeTerms.setText(TextFormatter.buildTermsText(getActivity(), agree, terms));
        enableFocusOnTouch(editPhone);
        enableFocusOnTouch(editAddress);
        // With no list in the arguments the spinner gets no adapter, selectedAccountType stays
        // null and the form can never submit.
        if (accountTypes != null) {
            ArrayAdapter<?> adapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.row_spinner_edit_profile, accountTypes);
            adapter.setDropDownViewResource(R.layout.row_spinner_edit_profile_layout);
            spinAccountTypes.setAdapter(adapter);
            spinAccountTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter is backed by this same list, so the position maps straight to
                    // the string shown.
                    selectedAccountType = accountTypes.get(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * Only the character count is checked: 0 shows EmptyPhone, 10 or 11 passes, and 9 or 12 shows
     * PhoneNotValid.
     */
    private boolean validatePhone() {
        if (Objects.requireNonNull(editPhone.getText()).length() == 0) {
            ToastHelper.showToast(getActivity(), getResources().getString(R.string.EmptyPhone), false);
            return false;
        } else if (editPhone.getText().length() <= 11 && editPhone.getText().length() >= 10) {
            return true;
        } else {
            ToastHelper.showToast(getActivity(), getResources().getString(R.string.PhoneNotValid), false);
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void enableFocusOnTouch(EditText editText) {
        editText.setOnTouchListener((view, motionEvent) -> {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            // Returning false leaves the touch unconsumed, so once the field is focusable it still
            // handles the touch normally.
            return false;
        });
    }

    /**
     * Checks run in order (account type, phone, address, terms checkbox), and the first failure
     * stops the chain with its toast.
     */
    private void validateAndSubmit() {
        if (selectedAccountType != null) {
            if (validatePhone()) {
                if (Objects.requireNonNull(editAddress.getText()).length() == 0) {
                    ToastHelper.showToast(getActivity(), getResources().getString(R.string.EmptyAddress), false);
                } else {
                    if (agreeTerms.isChecked()) {
                        // Phone and address are sent exactly as typed, untrimmed.
                        presenter.sendSwitchRequest(selectedAccountType, Objects.requireNonNull(editPhone.getText()).toString(), editAddress.getText().toString());
                    } else {
                        ToastHelper.showToast(getActivity(), getResources().getString(R.string.agreeTermsError), false);
                    }
                }
            }
        }
    }

    public static SwitchToBusinessAccountDialog newInstance(List<String> accountTypes) {
        SwitchToBusinessAccountDialog dialog = new SwitchToBusinessAccountDialog();
        Bundle args = new Bundle();
        // Parceler wraps the list so it fits in the arguments Bundle; onCreate unwraps it under
        // the same key.
        args.putParcelable("account_types", Parcels.wrap(accountTypes));
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_switch_business_account, container, false);
        // Binding fills the view fields and strings that setupViews in onViewCreated relies on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void hideLoading() {
        spinAccountTypes.setEnabled(true);
        editPhone.setEnabled(true);
        editAddress.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        switchAccount.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onSwitchSuccess(EditProfileModel profile) {
        EventBus.getDefault().post(new EditProfileEvent(profile));
        // Posting before dismissing hands subscribers the new profile; dismissAllowingStateLoss
        // still closes the dialog after state is saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    @Override
    public void showLoading() {
        spinAccountTypes.setEnabled(false);
        editPhone.setEnabled(false);
        editAddress.setEnabled(false);
        // INVISIBLE keeps the button's layout space while the progress bar shows, and the hidden
        // button takes no taps mid-request.
        switchAccount.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        // The toast text is always the onError resource string.
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.dialogStyle);
        // Throws if the fragment is not attached to an activity.
        App app = ((App) Objects.requireNonNull(getActivity()).getApplication());
        //inject data
        app.getAppComponent().inject(this);
        EventBus.getDefault().register(this);
        // Needs the arguments set by newInstance; a dialog built any other way fails here.
        accountTypes = Parcels.unwrap(getArguments().getParcelable("account_types"));
        // Created after injection because it needs the injected repository.
        presenter = new SwitchToBusinessAccountPresenter(repository, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAcceptedTerms(AcceptedTermsEvent event) {
        // Runs on the main thread per ThreadMode.MAIN, as touching the checkbox requires.
        agreeTerms.setChecked(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing before unbind keeps pending request callbacks from reaching view fields that
        // unbind is about to null.
        presenter.dispose();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    void switchAccount() {
        // Called by the binding's debounced click listener on the switch button.
        validateAndSubmit();
    }
}
