/*
 * Subclasses implement only onSuccess, which is called once per emitted value. The observer keeps
 * no Disposable, does nothing on completion, and never passes errors to the subclass.
 */
package lib.mvp.base.rx;

import com.bp.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that hands each value to onSuccess and logs failures.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.error(e);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);
}
