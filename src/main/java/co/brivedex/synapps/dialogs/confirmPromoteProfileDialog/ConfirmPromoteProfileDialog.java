/*
 * Shows a frameless, non-cancelable confirmation before the dialog returned by
 * DialogFactory.boost(). It reuses the dialog_confirm_promote layout, so its buttons carry the
 * delete and noDelete ids and reach delete() and noDelete() through the ButterKnife binding.
 * Confirming closes this dialog and shows the next one on the activity's fragment manager;
 * declining only closes it. No arguments are read.
 */
package co.brivedex.synapps.dialogs.confirmPromoteProfileDialog;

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

public class ConfirmPromoteProfileDialog extends DialogFragment {
    /**
     * Created in onCreateView and unbound in onDestroyView, which detaches the click listeners
     * from the destroyed view.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.dialog_confirm_promote, container, false);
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

    public void delete() {
        dismiss();
        // Runs after dismiss(). requireNonNull turns a null getActivity() into a
        // NullPointerException before show() is reached.
        DialogFragment dialog = DialogFactory.boost();
        dialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), dialog.getTag());
    }

    public void noDelete() {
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
