/*
 * Observer adapter that routes each onNext item to onSuccess and any error to onFailure;
 * completion is ignored and onSubscribe is left to subclasses.
 */
package co.brivedex.synapps.base;

import io.reactivex.Observer;

public abstract class BaseObserver<T> implements Observer<T> {

    protected abstract void onSuccess(T result);

    protected abstract void onFailure(Throwable e);

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }
}
