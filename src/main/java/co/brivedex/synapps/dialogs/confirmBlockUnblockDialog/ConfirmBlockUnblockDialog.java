/*
 * Asks the user to confirm a block or unblock. On yes, it replaces itself with the dialog that
 * DialogFactory.blockUnblock builds for the same userId and FavMe. ButterKnife wires the yes and
 * noo views in onCreateView, and the binding is released in onDestroyView. onCreate reads the
 * arguments and makes the dialog non-cancelable, so only the two buttons close it.
 */
package co.brivedex.synapps.dialogs.confirmBlockUnblockDialog;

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
 * Confirmation step ahead of DialogFactory.blockUnblock. The user id travels in the "userId"
 * bundle entry and FavMe (true blocks, false unblocks) in "FavMe".
 */
public class ConfirmBlockUnblockDialog extends DialogFragment {
    private int userId;
    private boolean FavMe;
    /**
     * Holds the binding made in onCreateView. Unbinding twice throws, so it is released only in
     * onDestroyView.
     */
    private Unbinder unbinder;

    public static ConfirmBlockUnblockDialog newInstance(int userId, boolean FavMe) {
        ConfirmBlockUnblockDialog confirmBlockUnblockDialog = new ConfirmBlockUnblockDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putBoolean("FavMe", FavMe);
        confirmBlockUnblockDialog.setArguments(bundle);
        return confirmBlockUnblockDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_block_unblock, container, false);
        // The inflated layout must contain the views this binding looks up, or bind throws.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.confirmDeleteDialogStyle);
        // getArguments is null when the fragment wasn't built through newInstance, and these reads
        // would then throw.
        userId = getArguments().getInt("userId");
        FavMe = getArguments().getBoolean("FavMe");
    }

    public void yes() {
        // dismiss only schedules this fragment's removal, so getActivity still returns the
        // activity on the next lines.
        dismiss();
        DialogFragment dialog = DialogFactory.blockUnblock(userId, FavMe);
        // Shown through the activity's fragment manager rather than this fragment's, so the new
        // dialog outlives the one being dismissed.
        dialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), dialog.getTag());
    }

    public void noo() {
        // Closes without any request; no event or result is produced.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
