/*
 * Wraps a cause only; its message is the cause's toString.
 */
package com.lwp.mvp.exception;

/**
 * A failed server call, as the views are told of it.
 */
public class ApiException extends Exception {
    public ApiException(Throwable cause) {
        super(cause);
    }
}
