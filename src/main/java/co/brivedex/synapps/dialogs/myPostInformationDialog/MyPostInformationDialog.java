/*
 * Shows a frameless dialog for a post with two actions, delete and edit, and each action dismisses
 * the dialog first. newInstance wraps the PostModel with Parceler into the arguments, and onCreate
 * unwraps it into post for both actions to use. delete() opens a delete confirmation for the
 * post's id on the activity's fragment manager. edit() hands an edit-post fragment to MainActivity
 * and, if that throws, launches the edit screen through ActivityLauncher instead.
 */
package co.brivedex.synapps.dialogs.myPostInformationDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.DialogFactory;
import co.brivedex.synapps.base.FragmentFactory;
import co.brivedex.synapps.models.PostModel;

import java.util.Objects;

import org.parceler.Parcels;

public class MyPostInformationDialog extends DialogFragment {

    /**
     * Null until onCreate; delete() reads its id and edit() passes it on.
     */
    private PostModel post;
    private Unbinder unbinder;

    public MyPostInformationDialog() {
    }

    public static MyPostInformationDialog newInstance(PostModel post) {
        MyPostInformationDialog dialog = new MyPostInformationDialog();
        Bundle args = new Bundle();
        // The "postModel" key must match the one read back in onCreate.
        args.putParcelable("postModel", Parcels.wrap(post));
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_my_post_information, container, false);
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
        // The key must match the one in newInstance; a dialog built without newInstance has no
        // arguments and throws here.
        post = Parcels.unwrap(getArguments().getParcelable("postModel"));
    }

    public void delete() {
        dismiss();
        DialogFragment dialog = DialogFactory.confirmDelete(post.getId());
        dialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), dialog.getTag());
    }

    public void edit() {
        dismiss();
        // Any exception, including a ClassCastException when getActivity() isn't a MainActivity or
        // a NullPointerException when it is null, falls through to ActivityLauncher.launchEditPost.
        try {
            ((MainActivity) Objects.requireNonNull(getActivity())).onFragmentAttached(FragmentFactory.editPost(post));
        } catch (Exception e) {
            // Fallback path: the same post is opened for editing through ActivityLauncher instead
            // of as a fragment inside MainActivity.
            ActivityLauncher.launchEditPost(this.getActivity(), post);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
