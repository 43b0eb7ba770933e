/*
 * Settings screen that shows the profile's privacy and business-account flags as two switches, and
 * routes taps to password change, blocked users, suggestions, logout and account-type dialogs.
 * onCreate() injects dependencies, registers on the event bus, builds the presenter and unwraps
 * the profile, so all of these exist before onViewCreated() fills the views. A privacy tap asks
 * the presenter to send the inverted flag. The switches are set only from the profile: first in
 * populateViews(), then on each EditProfileEvent.
 */
package co.brivedex.synapps.fragments.settingFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.DialogFactory;
import co.brivedex.synapps.base.FragmentFactory;
import co.brivedex.synapps.core.utils.LoadingDialogManager;
import co.brivedex.synapps.events.EditProfileEvent;
import co.brivedex.synapps.models.EditProfileModel;
import co.brivedex.synapps.toast.ToastHelper;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import retrofit2.Retrofit;

public class SettingFragment extends BaseFragment implements SettingView {

    /**
     * Filled when onCreateView() binds the layout and set back to null by unbind(), so these
     * widgets are usable only while the view exists.
     */
    SwitchCompat switchPrivate;
    AppCompatTextView title;
    SwitchCompat switchBusiness;
    String titleText;
    /**
     * Written by SettingFragment_MembersInjector during inject() in onCreate(); apiService must be
     * set before the presenter is built a few lines later.
     */
    ApiService apiService;
    Retrofit retrofit;
    private Unbinder unbinder;
    private SettingPresenter settingPresenter;
    /**
     * Unwrapped from the "ProfileTag" argument and replaced by each EditProfileEvent; for both
     * flags 1 means on and any other value means off.
     */
    private EditProfileModel profile;
    private LoadingDialogManager loadingDialog;

    public SettingFragment() {
    }


    private void populateViews() {
        title.setText(titleText);

        // With no checked-change listener attached, the setChecked() calls below trigger no
        // callback; taps reach the fragment through the layout click instead.
        switchPrivate.setOnCheckedChangeListener(null);
        setPrivateSwitch(profile.getIs_private());
        setBusinessSwitch(profile.getIs_bussiness_account());
    }

    void changePassword() {
        ActivityLauncher.launchChangePassword(getActivity());

    }

    // Requests the opposite of the switch's current state.
    void onClickSwitchPrivate() {
        // For example, a checked switch sends 0 and an unchecked one sends 1; the switch itself
        // stays as it is until the server's profile comes back as an event.
        int value;
        if (switchPrivate.isChecked())
            value = 0;
        else
            value = 1;

        settingPresenter.updatePrivacy(value);
    }

    void onClickSwitchBusiness() {
        // Only the value 1 counts as a business account. Any other value opens the picker built
        // from the profile's account types, while 1 asks the user to confirm going back to a
        // general account.
        if (profile.getIs_bussiness_account() != 1) {
            showAccountTypesDialog();
        } else {
            showDisableBusinessDialog();
        }
    }

    void blockedAccounts() {
        listener.onFragmentAttached(FragmentFactory.blockedUsers());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) Objects.requireNonNull(getActivity()).getApplication())
                .getAppComponent()
                .inject(SettingFragment.this);
        // Registered here and unregistered in onDestroy(), so profile events reach this screen only
        // between those two calls.
        EventBus.getDefault().register(this);

        settingPresenter = new SettingPresenter(apiService, this);
        // Throws if the fragment has no arguments, so it must be created through newInstance(),
        // which stores the profile under this key.
        profile = Parcels.unwrap(getArguments().getParcelable("ProfileTag"));

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateViews();
    }

    void onBackPress() {
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    void suggestions() {
        listener.onFragmentAttached(FragmentFactory.suggestions());

    }

    @Override
    public void showProgress() {
        loadingDialog = LoadingDialogManager.getInstance();
        loadingDialog.show(getActivity(), false);
    }

    @Override
    public void hideProgress() {
        loadingDialog.dismiss();
    }

    @Override
    public void showError(String error) {
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(getActivity(), message, false);
    }

    /**
     * Only 1 checks the switch; 0 or any other value clears it. setBusinessSwitch() below follows
     * the same rule.
     */
    private void setPrivateSwitch(int is) {
        if (is == 1) {
            switchPrivate.setChecked(true);
        } else {
            switchPrivate.setChecked(false);
        }
    }

    private void setBusinessSwitch(int is) {
        if (is == 1) {
            switchBusiness.setChecked(true);
        } else {
            switchBusiness.setChecked(false);
        }
    }

    void onLogout() {
        showLogoutDialog();
    }

    private void showLogoutDialog() {
        DialogFragment dialog = DialogFactory.confirmLogOut();
        dialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), dialog.getTag());
    }

    private void showDisableBusinessDialog() {
        DialogFragment dialog = DialogFactory.confirmSwitchGeneralAccount();
        dialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), dialog.getTag());
    }

    private void showAccountTypesDialog() {
        DialogFragment dialog = DialogFactory.switchToBusinessAccount(profile.getAccount_types());
        dialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), dialog.getTag());
    }


    /**
     * Parceler wraps the profile under "ProfileTag", the key onCreate() unwraps, so the two
     * strings must stay identical.
     */
    public static SettingFragment newInstance(EditProfileModel profile) {
        SettingFragment fragment = new SettingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ProfileTag", Parcels.wrap(profile));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, where setChecked() must run; storing the new profile also
     * makes later business taps pick the right dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdated(EditProfileEvent event) {
        profile = event.getProfile();
        setPrivateSwitch(profile.getIs_private());
        setBusinessSwitch(profile.getIs_bussiness_account());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the presenter's pending requests before the bindings those requests would touch
        // are cleared.
        settingPresenter.dispose();
        unbinder.unbind();
    }
}
