/*
 * Shows a frameless dialog for one user, identified by an int in its arguments, with a single
 * block action. newInstance stores that int under "userTag" and onCreate reads it back into
 * userTag. The bound block view calls Block(), which closes this dialog and opens a block
 * confirmation for that user on the host activity's fragment manager. ButterKnife binds the layout
 * in onCreateView, and the binding is released in onDestroyView.
 */
package co.brivedex.synapps.dialogs.customerProfileDialog;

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

public class CustomerProfileDialog extends DialogFragment {

    /**
     * Stays 0 until onCreate copies the argument over it; Bundle.getInt also returns 0 when the
     * key is absent.
     */
    private int userTag = 0;
    private Unbinder unbinder;

    public CustomerProfileDialog() {
    }

    /**
     * The "userTag" key must match the one read back in onCreate.
     */
    public static CustomerProfileDialog newInstance(int tag) {
        CustomerProfileDialog dialog = new CustomerProfileDialog();
        Bundle args = new Bundle();
        args.putInt("userTag", tag);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_customer_profile, container, false);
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
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialogStyle);

        userTag = getArguments().getInt("userTag");
    }

    void Block() {
        // This dialog closes first, so only the confirmation dialog remains on screen.
        dismiss();
        // userTag comes from the arguments read in onCreate. requireNonNull below throws if
        // getActivity() returns null.
        DialogFragment dialog = DialogFactory.confirmBlockUnblock(userTag, true);
        dialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), dialog.getTag());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound once in onCreateView; a second unbind on the same binding would throw.
        unbinder.unbind();
    }
}
