package co.brivedex.synapps.editprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.events.EditProfileEvent;
import co.brivedex.synapps.models.EditProfileModel;
import co.brivedex.synapps.toast.ToastHelper;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Wait dialog that loads the account data and publishes it through EditProfileEvent; each callback
 * below ends in dismissAllowingStateLoss().
 */
public class EditProfileFragment extends DialogFragment implements EditProfileView {

    Retrofit retrofit;
    ApiService dataManager;

    private Unbinder unbinder;
    private EditProfilePresenter presenter;

    private void requestEditProfile() {
        presenter.updateProfile();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wait, container, false);
        // onDestroyView() unbinds this unconditionally, so it relies on this assignment having run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires on each view creation and needs the presenter that onCreate() sets.
        requestEditProfile();
    }

    @Override
    public void onProfileEdited(EditProfileModel data) {
        // Subscribers get the model exactly as the presenter received it; the presenter never
        // passes null here.
        EventBus.getDefault().post(new EditProfileEvent(data));
        dismissAllowingStateLoss();
    }

    @Override
    public void showSuccess(String message) {
        ToastHelper.showToast(getActivity(), message, false);
        dismissAllowingStateLoss();
    }

    @Override
    public void showError(String message) {
        // a generic error text is shown instead of the raw message
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(STYLE_NO_FRAME, R.style.dialogStyleHalf);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        // Must follow the inject call; the presenter captures dataManager in a final field.
        presenter = new EditProfilePresenter(dataManager, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dispose before unbinding so a late response does not reach the view.
        presenter.dispose();
        unbinder.unbind();
    }
}
