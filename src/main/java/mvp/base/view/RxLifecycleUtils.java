/*
 * Builds an AutoDispose converter whose scope is a Completable that completes on the owner's
 * ON_DESTROY event, which makes AutoDispose dispose the bound subscription; the lifecycle observer
 * is added when that scope is subscribed.
 */
package mvp.base.view;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Completable;

import lib.mvp.base.BaseView;

/**
 * Ends a view's subscriptions when the view is destroyed; a view without a lifecycle keeps them.
 */
public class RxLifecycleUtils {
    public static <T> AutoDisposeConverter<T> bindLifecycle(BaseView view) {
        if (!(view instanceof LifecycleOwner)) {
            // UNBOUND never ends, so subscriptions of a view that is not a LifecycleOwner run
            // until they finish or are disposed elsewhere.
            return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
        }
        Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        return AutoDispose.autoDisposable(() -> Completable.create(emitter ->
                lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        emitter.onComplete();
                    }
                })));
    }
}
