/*
 * Only getContext must be implemented; every other method has a default a screen may override.
 * bindAutoDispose passes the view itself to RxLifecycleUtils, so disposal follows a lifecycle only
 * when the implementing class is a LifecycleOwner.
 */
package lib.mvp.base;

import android.content.Context;

import com.bp.util.LogUtil;
import com.lwp.mvp.exception.ApiException;
import com.uber.autodispose.AutoDisposeConverter;

import mvp.base.view.RxLifecycleUtils;

/**
 * What a presenter may call on its screen; errors are logged and subscriptions end with the
 * screen unless a screen does otherwise.
 */
public interface BaseView {
    default void onError(ApiException apiException) {
        LogUtil.error(apiException);
    }

    default void onSuccess(Object data) {
    }

    default void showMessage(String message) {
    }

    default void onComplete() {
    }

    Context getContext();

    default <T> AutoDisposeConverter<T> bindAutoDispose() {
        return RxLifecycleUtils.bindLifecycle(this);
    }
}
