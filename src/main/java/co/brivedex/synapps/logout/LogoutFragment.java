package co.brivedex.synapps.logout;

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
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.toast.ToastHelper;

import java.util.Objects;

import retrofit2.Retrofit;

/**
 * Dialog that sends the logout request as soon as its view exists; every outcome path below ends
 * in dismissAllowingStateLoss().
 */
public class LogoutFragment extends DialogFragment implements LogoutView {

    /**
     * Package-private so LogoutFragmentInjector, in the same package, can assign these fields.
     */
    Retrofit retrofit;
    ApiService dataManager;

    private Unbinder unbinder;
    private LogoutPresenter presenter;

    private void requestLogout() {
        presenter.logout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_logout, container, false);
        // onDestroyView() unbinds this unconditionally, so it relies on this assignment having run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, so a recreated view sends the request again;
        // presenter must already be set by onCreate().
        requestLogout();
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
        // Must follow the inject call above: the presenter keeps dataManager in a final field, so
        // building it earlier would capture null.
        presenter = new LogoutPresenter(dataManager, this);
    }

    @Override
    public void onLogout() {
        dismissAllowingStateLoss();
        ActivityLauncher.launchLogin(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first keeps a response that arrives later from reaching the view callbacks.
        presenter.dispose();
        unbinder.unbind();
    }


}
