package lib.mvp.base;

import android.content.Context;

import com.lwp.mvp.exception.ApiException;
import com.uber.autodispose.AutoDisposeConverter;

/**
 * What a presenter may call on its screen.
 */
public interface BaseView {
    void onError(ApiException apiException);

    void onSuccess(Object data);

    void showMessage(String message);

    void onComplete();

    Context getContext();

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
