/*
 * Keeps the frame loop tied to the foreground activity: resuming an activity posts a task that may
 * restart the loop, and pausing one posts a task that stops it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityCallbacks extends ActivityLifecycleListener {
    final ActivityTracker tracker;

    ActivityCallbacks(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        MainExecutor.post(new StartTask(this));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        MainExecutor.post(new ResetFlag(this.tracker.owner));
    }
}
