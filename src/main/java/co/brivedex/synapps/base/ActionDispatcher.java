/*
 * Five methods each pair one EventBus post with one ApiService call for the same request id. The
 * event goes out first. The request is then subscribed with its work on the io scheduler and its
 * callbacks on the Android main thread. Every callback body is empty, so neither the response nor
 * an error ever reaches the caller. Each method is fire-and-forget and returns nothing.
 */
package co.brivedex.synapps.base;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.events.CommentCountEvent;
import co.brivedex.synapps.events.NotificationCountEvent;
import co.brivedex.synapps.events.PageChangedEvent;
import co.brivedex.synapps.events.ScrollEvent;
import co.brivedex.synapps.events.ZoomEvent;
import co.brivedex.synapps.models.BaseResponseModel;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class ActionDispatcher {

    /**
     * Must be assigned before any send method is called; if it is null, each method still posts
     * its event and then throws NullPointerException at the service call.
     */
    public ApiService service;


    /**
     * Example: sendFirstAction(42) posts CommentCountEvent(42) and then requests bookmarkPost(42).
     * The event is out before the network call starts, so subscribers see it whatever the server
     * later answers.
     */
    public void sendFirstAction(int requestId) {
        EventBus.getDefault().post(new CommentCountEvent(requestId));

        // subscribeOn runs the request on the io scheduler and observeOn hands the callbacks back
        // to the Android main thread, so subscribe returns without waiting for the network.
        service.bookmarkPost(requestId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    // onSuccess, onFailure and onSubscribe are all empty here, so the response,
                    // any error and the Disposable are dropped.
                    @Override
                    protected void onSuccess(BaseResponseModel model) {

                    }

                    @Override
                    protected void onFailure(Throwable throwable) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Pairs NotificationCountEvent with likePost, in the same order as sendFirstAction: event
     * first, then request.
     */
    public void sendSecondAction(int requestId) {

        EventBus.getDefault().post(new NotificationCountEvent(requestId));

        service.likePost(requestId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel model) {

                    }

                    @Override
                    protected void onFailure(Throwable throwable) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }


    /**
     * Posts PageChangedEvent, then calls likePost with the same id.
     */
    public void sendThirdAction(int requestId) {
        EventBus.getDefault().post(new PageChangedEvent(requestId));

        service.likePost(requestId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel model) {

                    }

                    @Override
                    protected void onFailure(Throwable throwable) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Posts ZoomEvent, then calls unbookmarkPost with the same id.
     */
    public void sendFourthAction(int requestId) {

        EventBus.getDefault().post(new ZoomEvent(requestId));

        service.unbookmarkPost(requestId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel model) {

                    }

                    @Override
                    protected void onFailure(Throwable throwable) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Posts ScrollEvent, then calls unlikePost with the same id.
     */
    public void sendFifthAction(int requestId) {

        EventBus.getDefault().post(new ScrollEvent(requestId));

        service.unlikePost(requestId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    protected void onSuccess(BaseResponseModel model) {

                    }

                    @Override
                    protected void onFailure(Throwable throwable) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

}
