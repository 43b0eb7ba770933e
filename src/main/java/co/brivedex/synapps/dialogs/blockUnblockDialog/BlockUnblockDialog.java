/*
 * Sends one block or unblock request for the user id in its arguments, then closes itself.
 * onCreate injects the ApiService through the App component and reads the bundle. onViewCreated
 * starts the call on an io thread and handles the reply on the main thread. onDestroyView disposes
 * the subscription, so a reply that arrives after the view is gone is dropped. A successful reply
 * posts an EventBus event, while a server error or a failure shows a toast instead.
 */
package co.brivedex.synapps.dialogs.blockUnblockDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.events.BlockEvent;
import co.brivedex.synapps.events.FollowEvent;
import co.brivedex.synapps.models.BaseResponseModel;
import co.brivedex.synapps.toast.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Wait dialog that blocks (FavMe true) or unblocks (FavMe false) the user as soon as its view
 * exists. A blocked user is announced with a FollowEvent and an unblocked one with a BlockEvent,
 * the events the profile screens handle as Blocked and UnBlocked. Every outcome dismisses.
 */
public class BlockUnblockDialog extends DialogFragment {

    /**
     * Package-private so BlockUnblockDialogInjector, in the same package, can assign these fields.
     */
    ApiService repository;
    Retrofit retrofit;

    private int userId;
    /**
     * Read once from the arguments in onCreate. It picks both the request (blockUser or
     * unblockUser) and the event posted on success.
     */
    private boolean FavMe;
    /**
     * Holds the request's Disposable, added in onSubscribe, so that onDestroyView can cancel the
     * request.
     */
    private CompositeDisposable disposables;

    /**
     * Values go into a Bundle rather than fields, so the framework can rebuild the fragment with
     * the same userId and FavMe after recreation.
     */
    public static BlockUnblockDialog newInstance(int userId, boolean FavMe) {
        BlockUnblockDialog fragment = new BlockUnblockDialog();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putBoolean("FavMe", FavMe);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so back or outside taps can't close the wait dialog mid-request. Only
        // the two callbacks dismiss it.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialogStyleHalf);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        // Created here, before onViewCreated subscribes, so it already exists when onSubscribe
        // adds to it.
        disposables = new CompositeDisposable();
        userId = getArguments().getInt("userId");
        FavMe = getArguments().getBoolean("FavMe");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_block_unblock, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        (FavMe ? repository.blockUser(userId) : repository.unblockUser(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel response) {
                        // A reply flagged isError is still a completed call: the server's message
                        // is toasted and no event is posted.
                        if (response.isError()) {
                            ToastHelper.showToast(getActivity(), response.getMessage(), false);
                        } else if (FavMe) {
                            EventBus.getDefault().post(new FollowEvent(userId));
                        } else {
                            EventBus.getDefault().post(new BlockEvent(userId));
                        }
                        // dismissAllowingStateLoss because the reply can arrive after the activity
                        // has saved its state, where plain dismiss would throw.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Any error routed to onFailure shows the generic onError string, never
                        // text from the server.
                        ToastHelper.showToast(getActivity(), getResources().getString(R.string.onError), false);
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every request made by this dialog ends up in disposables, which is what
                        // lets onDestroyView stop its callbacks.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the callbacks once the view is gone, so they never call getActivity or
        // getResources on a detached fragment. A disposed CompositeDisposable also disposes
        // anything added to it later.
        disposables.dispose();
    }
}
