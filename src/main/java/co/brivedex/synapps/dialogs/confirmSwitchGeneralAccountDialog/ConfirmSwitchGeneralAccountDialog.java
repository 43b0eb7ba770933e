/*
 * Displays a frameless dialog that the user cannot dismiss by back press or outside touch, with
 * two buttons bound through ButterKnife in onCreateView. yes() closes it and opens the dialog from
 * DialogFactory.editProfile() on the activity's fragment manager. noo() only closes it. The
 * binding is released in onDestroyView.
 */
package co.brivedex.synapps.dialogs.confirmSwitchGeneralAccountDialog;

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
 * Confirmation step ahead of DialogFactory.editProfile.
 */
public class ConfirmSwitchGeneralAccountDialog extends DialogFragment {
    /**
     * Holds the binding from onCreateView; onDestroyView unbinds it, and a second unbind on the
     * same object would throw.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.dialog_confirm_general_account, container, false);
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
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.confirmDeleteDialogStyle);
    }

    /**
     * Package-private access is enough, because the binding class that calls this method lives in
     * the same package.
     */
    void yes() {
        dismiss();
        DialogFragment dialog = DialogFactory.editProfile();
        // Runs after dismiss(). A null getActivity() makes requireNonNull throw
        // NullPointerException, and show() is skipped.
        dialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), dialog.getTag());
    }

    void noo() {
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
