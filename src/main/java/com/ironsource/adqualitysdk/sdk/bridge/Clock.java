package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's worker for requests: tasks run off the main thread, one after another. */
final class Clock {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private Clock() {
    }

    static void post(Runnable task) {
        WORKER.execute(task);
    }
}
