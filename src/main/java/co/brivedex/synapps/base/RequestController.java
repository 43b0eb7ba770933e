/*
 * Runs follow and unfollow requests for a user while swapping a button for a progress bar, and
 * announces successful results on EventBus. load picks the path from requestType: 0 and 1 call
 * followUser, 2 to 4 call unfollowUser. Each request runs on the io scheduler with callbacks on
 * the main thread. Its Disposable goes into the shared CompositeDisposable that dispose() clears.
 */
package co.brivedex.synapps.base;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.events.GalleryIndexEvent;
import co.brivedex.synapps.events.LikeCountEvent;
import co.brivedex.synapps.events.MediaTypeEvent;
import co.brivedex.synapps.events.SpanCountEvent;
import co.brivedex.synapps.events.TabEvent;
import co.brivedex.synapps.events.ThemeEvent;
import co.brivedex.synapps.models.StatsResponse;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class RequestController {

    /**
     * Must be assigned before load. If it is null, the NullPointerException comes after the views
     * have already been switched to loading.
     */
    public ApiService service;
    public io.reactivex.disposables.CompositeDisposable disposables;


    /**
     * Protected, so only subclasses and classes in this package can create one; each instance gets
     * its own container.
     */
    protected RequestController() {
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }


    private void fetchAndNotifyFirst(final
                                     int userId, final int requestType, ProgressBar fetchProgress, AppCompatButton followAndUnfollow) {
        // INVISIBLE, unlike GONE, keeps the button's space in the layout.
        followAndUnfollow.setVisibility(View.INVISIBLE);
        fetchProgress.setVisibility(View.VISIBLE);
        service.followUser(userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<StatsResponse>() {
                    @Override
                    protected void onSuccess(StatsResponse model) {
                        // The views are restored before the response is checked, so an error
                        // response still ends the loading state.
                        fetchProgress.setVisibility(View.GONE);
                        followAndUnfollow.setVisibility(View.VISIBLE);
                        // Events go out only when the response has no error flag and carries data
                        // with a user. MediaTypeEvent always comes first, then one event chosen by
                        // requestType.
                        if (!model.isError() && model.getData() != null && model.getData().getUser() != null) {
                            EventBus.getDefault().post(new MediaTypeEvent(model.getData().getUser()));
                            if (requestType == 0) {
                                EventBus.getDefault().post(new TabEvent(userId));
                            }
                            if (requestType == 1) {
                                EventBus.getDefault().post(new GalleryIndexEvent(userId));
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // A failed request only restores the views; no event is posted.
                        fetchProgress.setVisibility(View.GONE);
                        followAndUnfollow.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so dispose() can cancel the request. After dispose(),
                        // CompositeDisposable disposes anything added to it at once. A later load
                        // therefore never reaches its callbacks, and the views stay in their
                        // loading state.
                        disposables.add(d);
                    }
                });

    }

    private void fetchAndNotifySecond(int userId, final int requestType,
                                      ProgressBar fetchProgress, AppCompatButton followAndUnfollow) {
        followAndUnfollow.setVisibility(View.INVISIBLE);
        fetchProgress.setVisibility(View.VISIBLE);
        service.unfollowUser(userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<StatsResponse>() {
                    @Override
                    protected void onSuccess(StatsResponse model) {
                        fetchProgress.setVisibility(View.GONE);
                        followAndUnfollow.setVisibility(View.VISIBLE);
                        // Example: load(7, 3, ...) reaches here. On success with a user, it posts
                        // MediaTypeEvent with that user, then ThemeEvent(7).
                        if (!model.isError() && model.getData() != null && model.getData().getUser() != null) {
                            EventBus.getDefault().post(new MediaTypeEvent(model.getData().getUser()));
                            if (requestType == 2) {
                                EventBus.getDefault().post(new LikeCountEvent(userId));
                            }
                            if (requestType == 3) {
                                EventBus.getDefault().post(new ThemeEvent(userId));
                            }
                            if (requestType == 4) {
                                EventBus.getDefault().post(new SpanCountEvent(userId));
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        fetchProgress.setVisibility(View.GONE);
                        followAndUnfollow.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Cancels every request still running; the container cannot be reused afterwards.
     */
    public void dispose() {
        disposables.dispose();
    }

    public void load(int userId, final int requestType, ProgressBar fetchProgress, AppCompatButton followAndUnfollow) {
        // There is no default branch, so a requestType outside 0 to 4 leaves the views untouched
        // and sends no request.
        switch (requestType) {
            case 0:
            case 1:
                fetchAndNotifyFirst(userId, requestType, fetchProgress, followAndUnfollow);
                break;
            case 2:
            case 3:
            case 4:
                fetchAndNotifySecond(userId, requestType, fetchProgress, followAndUnfollow);
                break;
        }

    }
}
