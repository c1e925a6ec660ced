/*
 * The shared instance relays Application lifecycle calls to its listeners, but only after start
 * has given it an Application. The current activity is the one last created or resumed, until that
 * same activity is destroyed. An instance built with a FrameDispatcher is only ever run as a task
 * through execute.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities: the one instance (getInstance) listens to the Application, keeps the
 * current activity and hands each lifecycle call on to the registered listeners. An instance made for
 * a FrameDispatcher is the task that registers the dispatcher's pause/resume listener.
 */
public final class ActivityTracker extends SafeRunnable {
    /**
     * Created lazily by getInstance, with a null owner.
     */
    private static ActivityTracker instance;
    /**
     * Null on the shared instance; execute dereferences it, so only a dispatcher-built instance
     * may run.
     */
    final FrameDispatcher owner;
    /**
     * Copy-on-write, so a listener can register or unregister during a relay loop without a
     * ConcurrentModificationException. The running loop keeps its snapshot.
     */
    private final List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Weak, so a finished activity is not kept alive by this reference. It reads null until the
     * first create or resume.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private Application application;

    private final ActivityLifecycleListener forwarder = new ActivityLifecycleListener() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Only create and resume update the current activity; start, pause and stop leave it.
            currentActivity = new WeakReference<>(activity);
            for (ActivityLifecycleListener listener : listeners) {
                listener.onActivityCreated(activity, savedInstanceState);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onActivityStarted(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
            for (ActivityLifecycleListener listener : listeners) {
                listener.onActivityResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onActivityStopped(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onActivitySaveInstanceState(activity, outState);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Clears only when the destroyed activity is the current one. Example: after A resumes
            // and then B is created, destroying A keeps B as current.
            if (currentActivity.get() == activity) {
                currentActivity = new WeakReference<>(null);
            }
            for (ActivityLifecycleListener listener : listeners) {
                listener.onActivityDestroyed(activity);
            }
        }
    };

    ActivityTracker(FrameDispatcher owner) {
        this.owner = owner;
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker(null);
        }
        return instance;
    }

    /** Starts listening to the app's activities. */
    final synchronized void start(Application app) {
        // Only the first Application is kept and registered; later calls are ignored, so the
        // forwarder never receives any call twice.
        if (this.application == null) {
            this.application = app;
            app.registerActivityLifecycleCallbacks(this.forwarder);
        }
    }

    public final void register(ActivityLifecycleListener listener) {
        this.listeners.add(listener);
    }

    public final void unregister(ActivityLifecycleListener listener) {
        this.listeners.remove(listener);
    }

    public final Activity getCurrentActivity() {
        return this.currentActivity.get();
    }

    /** As the FrameDispatcher's task: the frame loop stops while the activity is paused and goes on when it resumes. */
    @Override
    public final void execute() {
        // The owner's field guards this, so running the task again on the same dispatcher
        // registers no second ActivityCallbacks.
        if (this.owner.lifecycleListener == null) {
            this.owner.lifecycleListener = new ActivityCallbacks(this);
            // Registers on the shared instance rather than on this one, since the shared instance
            // is the one whose forwarder relays the lifecycle calls.
            getInstance().register(this.owner.lifecycleListener);
        }
    }
}
