/*
 * One cached pool for the whole process: it creates threads on demand and reuses idle ones, so a
 * submitted task never waits for a busy thread.
 */
package com.bp.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared pool for background work (downloads, requests, scene loads).
 */
public class ExecutorUtil {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService get() {
        return EXECUTOR;
    }
}
