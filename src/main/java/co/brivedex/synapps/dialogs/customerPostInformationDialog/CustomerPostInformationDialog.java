/*
 * Shows a frameless dialog about a post whose one action, report(), closes it and opens a report
 * dialog for that post's id. newInstance wraps the PostModel with Parceler into the arguments, and
 * onCreate unwraps it into post. onCreateView inflates the layout and binds it through
 * ButterKnife, and onDestroyView releases that binding; the matching binding class sends taps on
 * the report view to report().
 */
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

public class CustomerPostInformationDialog extends DialogFragment {

    /**
     * Unwrapped from the arguments in onCreate and null until then.
     */
    private PostModel post;
    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView relies on onCreateView
     * having run for the same view.
     */
    private Unbinder unbinder;

    public CustomerPostInformationDialog() {
    }

    public static CustomerPostInformationDialog newInstance(PostModel post) {
        CustomerPostInformationDialog dialog = new CustomerPostInformationDialog();
        Bundle args = new Bundle();
        // The "postModel" key must match the one read back in onCreate.
        args.putParcelable("postModel", Parcels.wrap(post));
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_customer_post_information, container, false);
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
        // Arguments are only filled by newInstance, so a dialog built with the empty constructor
        // has none and this line throws.
        post = Parcels.unwrap(getArguments().getParcelable("postModel"));
    }

    void report() {
        // The dialog closes first, and the report dialog is then shown on the host activity's
        // fragment manager rather than on this fragment's.
        dismiss();
        // post is only set in onCreate, so report() depends on onCreate having run. requireNonNull
        // throws if getActivity() returns null.
        DialogFragment dialog = DialogFactory.reportPost(post.getId());
        dialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), dialog.getTag());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
