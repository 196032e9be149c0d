/*
 * Wraps the Future of a submitted call so the caller can stop it.
 */
package com.bp.data.remote.core;

import java.util.concurrent.Future;

/**
 * A server call that is on its way; cancel() drops it and its callback.
 */
public class Request {
    private final Future<?> future;

    public Request(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        // Passing true lets a call that is already running be interrupted.
        future.cancel(true);
    }
}
