package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/** Tells WebViewTracker which of the views it found it tracks. */
interface ViewFilter {
    /**
     * True keeps the view tracked, and false skips it.
     */
    boolean accepts(View view);
}
