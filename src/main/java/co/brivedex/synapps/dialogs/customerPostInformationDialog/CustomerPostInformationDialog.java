package co.brivedex.synapps.dialogs.customerPostInformationDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.DialogFactory;
import co.brivedex.synapps.models.PostModel;

import java.util.Objects;

import org.parceler.Parcels;

/**
 * Actions on another user's post. The only wired action is report(), which passes this post's id
 * to the report dialog.
 */
public class CustomerPostInformationDialog extends DialogFragment {

    private PostModel post;
    private Unbinder unbinder;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. Data
     * travels in the arguments instead.
     */
    public CustomerPostInformationDialog() {
    }

    public static CustomerPostInformationDialog newInstance(PostModel post) {
        CustomerPostInformationDialog dialog = new CustomerPostInformationDialog();
        Bundle args = new Bundle();
        // The "postModel" key must match the one read back in c.
        args.putParcelable("postModel", Parcels.a(post));
        dialog.m(args);
        return dialog;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_customer_post_information, container, false);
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
        post = Parcels.a(E().getParcelable("postModel"));
    }

    void report() {
        L0();
        // post is only set in c, so report() depends on c having run. requireNonNull throws if z()
        // returns null.
        DialogFragment dialog = DialogFactory.createReportPostDialog(post.getId());
        dialog.a(Objects.requireNonNull(z()).O(), dialog.Z());
    }


    @Override
    public void q0() {
        super.q0();
        unbinder.a();
    }
}
