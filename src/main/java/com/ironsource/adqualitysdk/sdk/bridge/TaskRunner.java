package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks off the main thread, one after another. */
final class TaskRunner {
    /**
     * A single worker thread, so enqueued tasks run in order and never overlap.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private TaskRunner() {
    }

    static void enqueue(Runnable task) {
        WORKER.execute(task);
    }

    /** Runs the task on the calling thread, at once. */
    static void runNow(Runnable task) {
        task.run();
    }

    /** The main thread's handler. */
    static Handler getMain() {
        // Each call makes a new Handler, and all of them post to the same main looper.
        return new Handler(Looper.getMainLooper());
    }
}
