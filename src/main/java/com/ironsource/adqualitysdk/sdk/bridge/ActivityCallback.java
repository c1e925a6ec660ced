package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/** Hears when the app goes to the background and comes back (ActivityLifecycleMonitor). */
public interface ActivityCallback {
    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
