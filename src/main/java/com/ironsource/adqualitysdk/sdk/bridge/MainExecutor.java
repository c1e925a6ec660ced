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

    /** Runs the task at once when called on the main thread, else posts it there. */
    static void run(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            HANDLER.post(task);
        }
    }
}
