/*
 * Shows a non-cancelable dialog that asks BoostPresenter to send the profile boost request, then
 * closes on whichever result callback arrives. onCreate() injects dataManager and builds the
 * presenter around it, onViewCreated() starts the request, and onDestroyView() disposes the
 * presenter's subscriptions and releases the ButterKnife binding. A successful boost posts
 * ProfileRefreshEvent on the default EventBus, and other outcomes show a toast.
 */
package co.brivedex.synapps.boost;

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
import co.brivedex.synapps.events.ProfileRefreshEvent;
import co.brivedex.synapps.toast.ToastHelper;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Dialog that fires the profile boost request once its view exists; each outcome path ends in
 * dismissAllowingStateLoss().
 */
public class BoostFragment extends DialogFragment implements BoostView {

    /**
     * These are package-private because BoostFragmentInjector's static setters assign them
     * directly. Both stay null until onCreate() calls inject(this).
     */
    Retrofit retrofit;
    ApiService dataManager;

    private Unbinder unbinder;
    private BoostPresenter presenter;


    private void requestBoost() {
        presenter.boost();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_promote_post, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the presenter from onCreate(); runs again whenever the view is recreated.
        requestBoost();
    }

    @Override
    public void showSuccess(String message) {
        ToastHelper.showToast(getActivity(), message, false);
        // dismissAllowingStateLoss() still closes the dialog when the response arrives after the
        // activity saved its state, where dismiss() would throw IllegalStateException.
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
        // Back presses and outside taps cannot close the dialog, so only the result callbacks
        // dismiss it.
        setCancelable(false);
        setStyle(STYLE_NO_FRAME, R.style.dialogStyleHalf);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        // This must follow inject(this), because the presenter keeps the dataManager reference it
        // receives and building it earlier would hand it null.
        presenter = new BoostPresenter(dataManager, this);
    }

    @Override
    public void onBoosted() {
        EventBus.getDefault().post(new ProfileRefreshEvent());
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.dispose();
        unbinder.unbind();
    }
}
