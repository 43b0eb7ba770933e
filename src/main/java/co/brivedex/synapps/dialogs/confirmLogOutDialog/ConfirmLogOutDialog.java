/*
 * Shows a frameless, non-cancelable confirmation before logout. onCreateView inflates the layout
 * and binds its buttons through ButterKnife, and that binding calls logout() or cancel() on click;
 * onDestroyView releases it. Confirming closes this dialog and opens the dialog from
 * DialogFactory.logout() on the activity's fragment manager. Cancelling only closes it.
 */
package co.brivedex.synapps.dialogs.confirmLogOutDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.DialogFactory;

import java.util.Objects;

/**
 * Confirmation step ahead of DialogFactory.logout. It takes no arguments, so nothing
 * is read from a bundle.
 */
public class ConfirmLogOutDialog extends DialogFragment {
    /**
     * Holds the binding made in onCreateView so that onDestroyView can detach the click listeners
     * when the view goes away.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.dialog_confirm_logout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancel turned off, back presses and outside touches do not close the dialog; only
        // the two button handlers call dismiss().
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.confirmDeleteDialogStyle);
    }

    public void logout() {
        dismiss();
        DialogFragment confirmLogOutDialog = DialogFactory.logout();
        // Runs after dismiss(). A null getActivity() makes requireNonNull throw
        // NullPointerException before show() is called.
        confirmLogOutDialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), confirmLogOutDialog.getTag());
    }

    public void cancel() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
