package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's worker thread and its clocks. */
final class Clock {
    /**
     * A single thread runs posted tasks one at a time in post order; as a daemon it never keeps
     * the process alive on its own.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });

    private Clock() {
    }

    /** Runs the task on the worker thread, after the tasks posted before it. */
    static void post(Runnable task) {
        WORKER.execute(task);
    }

    /** Wall-clock time in milliseconds. */
    static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /** Milliseconds since boot. */
    static long getElapsedTime() {
        // Unlike getTimestamp, this does not jump when the user changes the wall clock, so it
        // suits intervals.
        return SystemClock.elapsedRealtime();
    }

    /** The items of the list that are not in the excluded list, in their order. */
    static <E> List<E> filter(List<E> items, List<?> excluded) {
        List<E> kept = new ArrayList<>(items);
        // Every occurrence equal to an excluded item is removed, so duplicates go too: [a, b, a,
        // c] minus [a] gives [b, c].
        kept.removeAll(excluded);
        return kept;
    }
}
