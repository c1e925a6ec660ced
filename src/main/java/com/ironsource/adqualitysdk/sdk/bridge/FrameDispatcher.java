/*
 * Holds one shared map from registrations to per-frame callbacks, plus a running flag that
 * FrameLoop, AddTask, RemoveTask and the lifecycle tasks read and write. register and unregister
 * only post work to the main executor, so the map changes in the order the work was posted.
 * startLoopIfIdle sets the flag and posts the first FrameLoop, and markStopped clears the flag so
 * the loop ends at its next pass.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

public final class FrameDispatcher {
    private static FrameDispatcher instance;
    /**
     * The map is keyed by registration, so each registration has at most one callback.
     */
    HashMap<Registration, SafeRunnable> tasks = new HashMap<>();
    boolean running;
    Handler handler;
    ActivityLifecycleListener lifecycleListener;
    Choreographer.FrameCallback frameCallback;

    private FrameDispatcher() {
        // The handler targets the main looper, so the callbacks that FrameLoop posts run on the UI
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns a copy so that callers can iterate while tasks are added or removed.
     */
    static HashMap<Registration, SafeRunnable> snapshotTasks(FrameDispatcher dispatcher) {
        return new HashMap<>(dispatcher.tasks);
    }

    /**
     * Always returns false; ResetFlag ignores the result.
     */
    static boolean markStopped(FrameDispatcher dispatcher) {
        dispatcher.running = false;
        return false;
    }

    // Starts the per-frame loop when it is idle and something is registered.
    static void startLoopIfIdle(FrameDispatcher dispatcher) {
        if (!dispatcher.running && !new HashMap<>(dispatcher.tasks).isEmpty()) {
            dispatcher.running = true;
            MainExecutor.post(new FrameLoop(dispatcher));
        }
    }

    public static synchronized FrameDispatcher getInstance() {
        if (instance == null) {
            instance = new FrameDispatcher();
        }

        return instance;
    }

    public final void register(Registration registration) {
        MainExecutor.post(new AddTask(this, registration));
    }

    public final void unregister(Registration registration) {
        MainExecutor.post(new RemoveTask(this, registration));
    }

    public final synchronized void flush() {
        MainExecutor.post(new ActivityTracker(this));
    }
}
