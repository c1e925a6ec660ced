package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main looper. */
final class MainExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainExecutor() {
    }

    static void post(Runnable task) {
        HANDLER.post(task);
    }

    /** Runs the task on the main thread after the delay in milliseconds. */
    static void schedule(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }

    /** Posts the task, dropping a copy of it that still waits. */
    static void postOnce(Runnable task) {
        // Removing first leaves at most one waiting copy; removal compares by identity, so a
        // different instance of the same task stays queued.
        remove(task);
        post(task);
    }

    /** Schedules the task, dropping a copy of it that still waits. */
    static void postOnceDelayed(Runnable task, long delayMillis) {
        remove(task);
        schedule(task, delayMillis);
    }

    /** Drops the task if it is still waiting. */
    static void remove(Runnable task) {
        HANDLER.removeCallbacks(task);
    }

    /** Runs the task at once when called on the main thread, else posts it there. */
    static void run(Runnable task) {
        // On the main thread the task has run before this returns; on any other thread it runs
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            HANDLER.post(task);
        }
    }
}
