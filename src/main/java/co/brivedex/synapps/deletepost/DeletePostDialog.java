/*
 * Frameless, non-cancelable dialog fragment that deletes a post through DeletePostPresenter.
 * onCreate injects the service, builds the presenter and reads postId. onViewCreated fires the
 * request, and the presenter answers through the DeletePostView callbacks. A completed delete is
 * announced on the default EventBus, and onDestroyView disposes the subscription and unbinds.
 */
package co.brivedex.synapps.deletepost;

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
import co.brivedex.synapps.events.ReportEvent;
import co.brivedex.synapps.toast.ToastHelper;

import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Deletion starts as soon as the view is created. Every outcome shows a toast or posts an event,
 * then calls dismissAllowingStateLoss().
 */
public class DeletePostDialog extends DialogFragment implements DeletePostView {

    private Unbinder unbinder;
    private DeletePostPresenter presenter;
    private int postId;
    @Inject
    ApiService service;
    @Inject
    Retrofit retrofit;

    /**
     * Depends on onCreate having set the presenter and postId. It is called only from
     * onViewCreated.
     */
    private void deletePost() {
        presenter.deletePost(postId);
    }

    /**
     * The id travels in the arguments bundle under "postId", which onCreate() reads back by the
     * same key.
     */
    public static DeletePostDialog newInstance(int postId) {
        DeletePostDialog fragment = new DeletePostDialog();
        Bundle args = new Bundle();
        args.putInt("postId", postId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same dialog_delete_post layout as the comment dialog. The binding is kept so
        // that onDestroyView can release it.
        View view = inflater.inflate(R.layout.dialog_delete_post, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deletePost();
    }

    @Override
    public void onSuccess(String error) {
        ToastHelper.showToast(getActivity(), error, false);
        dismissAllowingStateLoss();
    }

    @Override
    public void onPostDeleted(int id) {
        // The id comes back from the presenter and is the same postId the request used.
        // Subscribers to ReportEvent receive it on the default bus.
        EventBus.getDefault().post(new ReportEvent(id));
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(String error) {
        // The supplied message is dropped in favour of the fixed onError string.
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog cannot be cancelled, so only the callbacks close it.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialogStyleHalf);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);

        // Injection on the previous line has to come first, or service would still be null here.
        presenter = new DeletePostPresenter(service, this);
        // Expects creation through newInstance(), which is what stores this argument.
        postId = getArguments().getInt("postId");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing before unbinding cancels a pending request, so no callback arrives after the
        // views are released.
        presenter.dispose();
        unbinder.unbind();
    }
}
