/*
 * Turns activity lifecycle events from the ActivityTracker singleton into background and
 * foreground reports for one ActivityCallback. A pause schedules a background report on a
 * main-thread handler after 500 ms. A resume, create or start clears any report still waiting, so
 * a quick switch between activities reports nothing. After a background report has run,
 * resumePending makes the next resume report foreground once. unregister drops any waiting report
 * and detaches the listener from the tracker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityLifecycleMonitor  {
    private ActivityLifecycleListener lifecycleListener;

    private Handler handler;

    ActivityCallback callback;

    /**
     * Set only when a background report actually runs, so a resume that cancels a pending pause
     * sends no foreground report.
     */
    boolean resumePending = false;

    public ActivityLifecycleMonitor(ActivityCallback onBackgroundListener) {
        this.callback = onBackgroundListener;
        this.handler = new Handler(Looper.getMainLooper());

        this.lifecycleListener = new ActivityLifecycleListener() {
            @Override
            public void onActivityPaused(final Activity activity) {
                // Report the background state only if no resume cancels this within 500 ms
                handler.postDelayed(new BaseTask() {
                    @Override
                    public final void execute() {
                        resumePending = true;
                        if (callback != null) {
                            callback.onBackground(activity);
                        }
                    }
                }, 500);

            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (resumePending) {
                    resumePending = false;
                    if (callback != null) {
                        callback.onForeground(activity);
                    }
                }

                // Runs after the foreground check, dropping a background report still waiting from
                // an earlier pause.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }
        };

        ActivityTracker.getInstance().register(this.lifecycleListener);
    }

    public final void unregister() {
        this.handler.removeCallbacksAndMessages(null);

        if (this.lifecycleListener != null) {
            ActivityTracker.getInstance().unregister(this.lifecycleListener);
            lifecycleListener = null;
        }
    }
}
