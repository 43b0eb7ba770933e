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

/**
 * Actions on the user's own post: delete by id, or edit with the whole post model.
 */
public class MyPostInformationDialog extends DialogFragment {

    private PostModel post;
    private Unbinder unbinder;

    public MyPostInformationDialog() {
    }

    public static MyPostInformationDialog newInstance(PostModel post) {
        MyPostInformationDialog dialog = new MyPostInformationDialog();
        Bundle args = new Bundle();
        // The "postModel" key must match the one read back in c.
        args.putParcelable("postModel", Parcels.a(post));
        dialog.m(args);
        return dialog;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_my_post_information, container, false);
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

    public void delete() {
        L0();
        // delete() needs only the post id. edit() below passes the full model.
        DialogFragment dialog = DialogFactory.createDeleteDialog(post.getId());
        dialog.a(Objects.requireNonNull(z()).O(), dialog.Z());
    }

    public void edit() {
        L0();
        // Any exception, including a ClassCastException when z() isn't a MainActivity or a
        // NullPointerException when it is null, falls through to ActivityLauncher.openEditPost.
        try {
            ((MainActivity) Objects.requireNonNull(z())).openFragment(FragmentFactory.createEditPostFragment(post));
        } catch (Exception e) {
            ActivityLauncher.openEditPost(this.z(), post);
        }
    }


    @Override
    public void q0() {
        super.q0();
        unbinder.a();
    }
}
