/*
 * Dialog that promotes one post. newInstance() stores the post id in the arguments; onCreate()
 * injects dataManager, builds the presenter and reads the id back; onViewCreated() sends the
 * request. The user cannot cancel it, and it closes on every result callback. A promoted post is
 * announced on the default EventBus as a VolumeEvent carrying its id, while any other outcome
 * shows a toast. onDestroyView() disposes pending requests and releases the ButterKnife binding.
 */
package co.brivedex.synapps.promotepost;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.events.VolumeEvent;
import co.brivedex.synapps.toast.ToastHelper;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public class PromotePostFragment extends DialogFragment implements PromotePostView {

    Retrofit retrofit;
    ApiService dataManager;

    private Unbinder unbinder;
    private PromotePostPresenter presenter;
    /**
     * This is copied from the "postId" argument in onCreate() and read in onViewCreated(), so it
     * is set before any request goes out.
     */
    private int postId;

    private void requestPromote() {
        presenter.promote(postId);
    }

    /**
     * Build instances through this factory so the argument that onCreate() reads is present.
     */
    public static PromotePostFragment newInstance(int postId) {

        PromotePostFragment fragment = new PromotePostFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate(). For newInstance(42), the bundle holds
        // postId=42 and the request is sent for post 42.
        args.putInt("postId", postId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_promote_post, container, false);
        // onDestroyView() unbinds this unconditionally, so it relies on this assignment having run.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the postId field set in onCreate(); the request repeats whenever the view is
        // recreated.
        requestPromote();
    }

    @Override
    public void showSuccess(String message) {
        ToastHelper.showToast(getActivity(), message, false);
        // dismissAllowingStateLoss() closes the dialog even after the activity saved its state,
        // where dismiss() would throw IllegalStateException.
        dismissAllowingStateLoss();
    }

    @Override
    public void onPromoted(int postId) {
        // This uses the id handed back by the presenter rather than the field. Both hold the same
        // value, because promote() passes on the id it was called with.
        EventBus.getDefault().post(new VolumeEvent(postId));
        dismissAllowingStateLoss();
    }

    @Override
    public void showError(String message) {
        // a generic error text is shown instead of the raw message
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With user cancel turned off, only the result callbacks close this dialog.
        setCancelable(false);
        setStyle(STYLE_NO_FRAME, R.style.dialogStyleHalf);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        // This needs dataManager from inject(this) above, since the presenter keeps the reference
        // it receives.
        presenter = new PromotePostPresenter(dataManager, this);
        // getArguments() is null when the fragment was built without newInstance(), and getInt
        // returns 0 if the key is absent.
        postId = getArguments().getInt("postId");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This cancels a request still in flight, so no callback touches this fragment after its
        // view is gone.
        presenter.dispose();
        unbinder.unbind();
    }

}
