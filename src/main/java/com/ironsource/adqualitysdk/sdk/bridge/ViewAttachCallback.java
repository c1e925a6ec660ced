package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/** Hears of window root views coming and going (ViewTracker). */
public interface ViewAttachCallback {
    /**
     * Receives window root views only, not their children.
     */
    void onViewAdded(View view);

    void onViewRemoved(View view);
}
