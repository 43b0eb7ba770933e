/*
 * Frameless, non-cancelable dialog fragment that deletes one comment through
 * DeleteCommentPresenter. onCreate injects the API service, builds the presenter and reads both
 * ids. onViewCreated starts the request, and the presenter answers through the three
 * DeleteCommentView callbacks. onDestroyView disposes the subscription and unbinds the views.
 */
package co.brivedex.synapps.deletecomment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.events.CommentDeletedEvent;
import co.brivedex.synapps.toast.ToastHelper;

import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Deletion starts as soon as the view is created. Every outcome shows a toast or posts an event,
 * then calls dismissAllowingStateLoss().
 */
public class DeleteCommentDialog extends DialogFragment implements DeleteCommentView {

    private Unbinder unbinder;
    private DeleteCommentPresenter presenter;
    private int postId;
    private int commentId;
    @Inject
    ApiService service;
    @Inject
    Retrofit retrofit;

    /**
     * Relies on onCreate having already set the presenter and both ids. It is called only from
     * onViewCreated.
     */
    private void deleteComment() {
        presenter.deleteComment(postId, commentId);
    }

    /**
     * Ids travel in the arguments bundle under "postId" and "commentId". onCreate() reads them back
     * by the same keys.
     */
    public static DeleteCommentDialog newInstance(int postId, int commentId) {
        DeleteCommentDialog fragment = new DeleteCommentDialog();
        Bundle args = new Bundle();
        args.putInt("postId", postId);
        args.putInt("commentId", commentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Shares the dialog_delete_post layout with the post-deletion dialog. The unbinder is kept
        // so that onDestroyView can release the binding.
        View view = inflater.inflate(R.layout.dialog_delete_post, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        deleteComment();
    }

    /**
     * The presenter calls this when the server response carries its error flag. The parameter is
     * the server's message, and it is shown unchanged.
     */
    @Override
    public void onSuccess(String error) {
        ToastHelper.showToast(getActivity(), error, false);
        // dismissAllowingStateLoss lets a late response close the dialog even after the host has
        // saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(String error) {
        // The incoming message is ignored and the fixed onError string is shown instead.
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the dialog cannot be cancelled, it stays open until one of the three callbacks
        // dismisses it.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialogStyleHalf);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);

        // The injection on the line above must run first so that service is non-null when it is
        // handed to the presenter.
        presenter = new DeleteCommentPresenter(service, this);
        // Assumes the fragment came from newInstance(), the only place shown that sets these
        // arguments.
        postId = getArguments().getInt("postId");
        commentId = getArguments().getInt("commentId");
    }

    @Override
    public void onCommentDeleted() {
        // Carries both ids, so subscribers can tell which comment of which post was removed.
        EventBus.getDefault().post(new CommentDeletedEvent(postId,commentId));
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here cancels any pending request, so no callback reaches this fragment once
        // its views are gone.
        presenter.dispose();
        unbinder.unbind();
    }
}
