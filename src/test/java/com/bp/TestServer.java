/*
 * Holds one ApiServer in a static field so every test class shares it. start does nothing when the
 * server already exists, and idleUntil lets tests wait for answers that arrive on background
 * threads and are posted back to the main looper.
 */
package com.bp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * The stand-in API server, started once for all tests, and a wait for what its answers bring.
 */
public final class TestServer {
    public static ApiServer SERVER;

    /**
     * Starts the server unless it runs; a test class calls it before its screens ask for data.
     */
    public static void start() {
        if (SERVER != null) {
            return;
        }
        try {
            // Serves the files under stubs/server/data, resolved against the working directory, on
            // ApiServer.DEFAULT_PORT.
            SERVER = new ApiServer(ApiServer.DEFAULT_PORT, Paths.get("stubs/server/data").toAbsolutePath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Runs the main looper until condition holds, while background calls come back.
     */
    public static void idleUntil(BooleanSupplier condition) {
        // Up to 200 rounds with a 20 ms sleep, about four seconds, before failing; each round
        // idles the looper first, so posted results run before the check.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met");
    }
}
