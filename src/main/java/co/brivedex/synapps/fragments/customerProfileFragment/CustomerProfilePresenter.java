/*
 * Drives the customer profile screen for one userId. It fetches the profile and chooses a view
 * state from the block flag, follow status and privacy flag. It runs follow and unfollow requests
 * whose successes post events on the default EventBus, and routes followers and followings
 * navigation to a new activity or to a fragment listener. Every request subscribes on the io
 * scheduler, delivers on the main thread and adds its subscription to one CompositeDisposable.
 * dispose() must be called when the screen goes away; after that, any new request's subscription
 * is disposed as soon as it is added.
 */
package co.brivedex.synapps.fragments.customerProfileFragment;

import android.app.Activity;

import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActionDispatcher;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.base.DialogFactory;
import co.brivedex.synapps.base.FragmentFactory;
import co.brivedex.synapps.events.LikeCountEvent;
import co.brivedex.synapps.events.MediaTypeEvent;
import co.brivedex.synapps.events.GalleryIndexEvent;
import co.brivedex.synapps.events.TabEvent;
import co.brivedex.synapps.events.ThemeEvent;
import co.brivedex.synapps.events.SpanCountEvent;
import co.brivedex.synapps.models.ProfileResponse;
import co.brivedex.synapps.models.StatsResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class CustomerProfilePresenter extends ActionDispatcher {
    /**
     * Receives every UI callback, always on the main thread because each chain observes there.
     */
    private final CustomerProfileView view;
    private final int userId;
    private final Activity activity;
    /**
     * Collects every request subscription so dispose() can cancel in-flight calls together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    CustomerProfilePresenter(Activity activity, ApiService service, CustomerProfileView view, int userId) {
        this.activity = activity;
        // This class doesn't declare service, so it is a field inherited from ActionDispatcher;
        // all three requests go through it.
        this.service = service;
        this.view = view;
        this.userId = userId;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    void loadProfile() {
        // The loading state is shown before the request, and both onSuccess and onFailure hide it
        // before doing anything else.
        view.showLoading();
        service.getUserProfile(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<ProfileResponse>() {
                    @Override
                    protected void onSuccess(ProfileResponse profileResponse) {
                        view.hideLoading();
                        // An error response only shows a toast. A non-error response with null
                        // data hides loading and shows nothing else.
                        if (profileResponse.isError()) {
                            view.showToast(profileResponse.getMessage());
                        } else if (profileResponse.getData() != null) {
                            // The block check comes before follow status, so a blocked profile
                            // goes to showBlockedProfile whatever its follow status.
                            if (profileResponse.getData().isBlocked()) {

                                view.showBlockedProfile(profileResponse.getData());

                            } else {

                                // Follow status picks the state and privacy refines it. Status 0
                                // with isPrivate 1 gives showUnfollowedProfile, and with isPrivate
                                // 0 gives showPublicProfile. Status 1 gives showRequestedProfile
                                // regardless of privacy. Status 2 with isPrivate 1 gives
                                // showFollowingProfile, otherwise showFollowedProfile. Any other
                                // status shows nothing.
                                switch (profileResponse.getData().getFollowStatus()) {

                                    case 0:
                                        // Only the value 1 counts as private; any other value
                                        // takes the public branch.
                                        if (profileResponse.getData().getIsPrivate() == 1) {

                                            view.showUnfollowedProfile(profileResponse.getData());

                                        } else {

                                            view.showPublicProfile(profileResponse.getData());

                                        }
                                        break;
                                    case 1:

                                        view.showRequestedProfile(profileResponse.getData());
                                        break;
                                    case 2:

                                        if (profileResponse.getData().getIsPrivate() == 1) {

                                            view.showFollowingProfile(profileResponse.getData());

                                        } else {

                                            view.showFollowedProfile(profileResponse.getData());
                                        }
                                        break;
                                    default:
                                        break;
                                }

                            }
                        }

                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.hideLoading();
                        // A thrown failure is reported through showRequestError, separately from
                        // the showToast used for an error flag in a successful reply.
                        view.showRequestError(throwable.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here ties the request to dispose(), so callbacks stop
                        // reaching the view once the screen is disposed.
                        disposables.add(d);
                    }
                });
    }

    /**
     * A null listener means there is no fragment host to attach to, so a new activity is launched
     * for userId. Otherwise the listener receives a followers fragment built for the same userId;
     * openFollowings below follows the same rule.
     */
    void openFollowers(BaseFragment.OnAttachListener onAttachListener) {
        if (onAttachListener == null) {
            ActivityLauncher.launchShowFollowers(activity, userId);
        } else {
            onAttachListener.onFragmentAttached(FragmentFactory.showFollowers(userId));
        }
    }

    void openFollowings(BaseFragment.OnAttachListener onAttachListener) {
        if (onAttachListener == null) {
            ActivityLauncher.launchShowFollowings(activity, userId);
        } else {
            onAttachListener.onFragmentAttached(FragmentFactory.showFollowings(userId));
        }
    }

    void dispose() {
        disposables.dispose();
    }

    /**
     * Actions outside 0 to 5 match no case and do nothing. Within each group the request is the
     * same; the action only chooses which extra event is posted on success.
     */
    public void dispatchAction(int action) {

        // 0-1 go through the follow request, 2-4 through the unfollow request, 5 opens the block dialog
        switch (action) {
            case 0:
            case 1:
                followAction(action);
                break;
            case 2:
            case 3:
            case 4:
                unfollowAction(action);
                break;
            case 5:
                showConfirmBlockUnblockDialog();
                break;

        }

    }

    /**
     * Works from either host: MainActivity (fragment) or CustomerProfileActivity, both FragmentActivity.
     */
    private void showConfirmBlockUnblockDialog() {
        androidx.fragment.app.DialogFragment dialog =
                DialogFactory.confirmBlockUnblock(userId, false);
        // activity must be a FragmentActivity, otherwise this cast throws ClassCastException.
        dialog.show(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), dialog.getTag());
    }

    public int getUserId() {
        return userId;
    }

    private void followAction(final int action) {
        // Uses the handle loading state rather than the full-profile one, so only the follow
        // control shows progress.
        view.showHandleLoading();
        service.followUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<StatsResponse>() {
                    @Override
                    protected void onSuccess(StatsResponse statsResponse) {
                        view.hideHandleLoading();

                        if (statsResponse.isError()) {
                            view.showMessage(statsResponse.getMessage());
                        } else {
                            if (statsResponse.getData() != null && statsResponse.getData().getUser() != null) {
                                // MediaTypeEvent carries the returned user and is posted for both
                                // actions, before the action-specific event. Nothing is posted
                                // when data or its user is null.
                                EventBus.getDefault().post(new MediaTypeEvent(statsResponse.getData().getUser()));

                                // Action 0 posts TabEvent(userId); action 1 posts
                                // GalleryIndexEvent(userId).
                                if (action == 0) {
                                    EventBus.getDefault().post(new TabEvent(userId));
                                }
                                if (action == 1) {
                                    EventBus.getDefault().post(new GalleryIndexEvent(userId));
                                }
                            }

                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.hideHandleLoading();
                        // Thrown failures go to showResponseError, whereas an error flag in a
                        // successful reply goes to showMessage.
                        view.showResponseError(throwable.getMessage());

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });

    }

    /**
     * Same flow as followAction but against the unfollow endpoint. After the MediaTypeEvent,
     * action 2 posts LikeCountEvent, action 3 ThemeEvent and action 4 SpanCountEvent, each with
     * userId.
     */
    private void unfollowAction(final int action) {
        view.showHandleLoading();
        service.unfollowUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<StatsResponse>() {
                    @Override
                    protected void onSuccess(StatsResponse statsResponse) {
                        view.hideHandleLoading();

                        if (statsResponse.isError()) {
                            view.showMessage(statsResponse.getMessage());
                        } else {
                            if (statsResponse.getData() != null && statsResponse.getData().getUser() != null) {
                                EventBus.getDefault().post(new MediaTypeEvent(statsResponse.getData().getUser()));

                                if (action == 2) {
                                    EventBus.getDefault().post(new LikeCountEvent(userId));
                                }
                                if (action == 3) {
                                    EventBus.getDefault().post(new ThemeEvent(userId));
                                }
                                if (action == 4) {
                                    EventBus.getDefault().post(new SpanCountEvent(userId));
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.hideHandleLoading();
                        view.showResponseError(throwable.getMessage());

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Same registration as the other requests, so dispose() also cancels a
                        // pending unfollow.
                        disposables.add(d);
                    }
                });

    }
}
