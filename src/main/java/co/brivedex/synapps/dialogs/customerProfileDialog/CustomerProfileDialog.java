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

/**
 * Actions on another user's profile. The user is known only by the int tag passed to newInstance.
 */
public class CustomerProfileDialog extends DialogFragment {

    private int userTag = 0;
    private Unbinder unbinder;

    public CustomerProfileDialog() {
    }

    /**
     * The "userTag" key must match the one read back in c.
     */
    public static CustomerProfileDialog newInstance(int tag) {
        CustomerProfileDialog dialog = new CustomerProfileDialog();
        Bundle args = new Bundle();
        args.putInt("userTag", tag);
        dialog.m(args);
        return dialog;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_customer_profile, container, false);
        unbinder = ButterKnife.a(this, view);

        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        h(DialogFragment.STYLE_NO_FRAME, R.style.dialogStyle);

        // Bundle.getInt returns 0 when the key is missing, the same value as the field's default.
        userTag = E().getInt("userTag");
    }

    void Block() {
        L0();
        // userTag comes from the arguments read in c. requireNonNull below throws if z() returns
        // null.
        DialogFragment dialog = DialogFactory.createConfirmBlockUnblockDialog(userTag, true);
        dialog.a(Objects.requireNonNull(z()).O(), dialog.Z());
    }


    @Override
    public void q0() {
        super.q0();
        unbinder.a();
    }
}
