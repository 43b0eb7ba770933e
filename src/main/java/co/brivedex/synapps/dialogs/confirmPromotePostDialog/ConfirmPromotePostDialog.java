/*
 * Shows a frameless, non-cancelable confirmation that leads to the promotion flow for one post.
 * onCreate reads the post id from the "postId" argument. When the confirm button fires delete(),
 * the id is handed to DialogFactory.promotePost; noDelete() just closes the dialog. Clicks reach
 * these methods through the ButterKnife binding made in onCreateView and released in
 * onDestroyView.
 */
package co.brivedex.synapps.dialogs.confirmPromotePostDialog;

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

public class ConfirmPromotePostDialog extends DialogFragment {
    private Unbinder unbinder;
    /**
     * Filled in onCreate from the arguments; Bundle.getInt returns 0 when the "postId" key is
     * absent.
     */
    private int postId;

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
        // Back presses and outside touches cannot close the dialog, so the user must choose one of
        // the two buttons.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.confirmDeleteDialogStyle);
        postId = getArguments().getInt("postId");
    }

    public void delete() {
        dismiss();
        // Here delete() leads to the promote-post dialog. A null getActivity() makes requireNonNull
        // throw before show() runs.
        DialogFragment dialog = DialogFactory.promotePost(postId);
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
