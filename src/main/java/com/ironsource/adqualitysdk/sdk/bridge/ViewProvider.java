package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.List;

/** Gives ViewabilityTracker the web views of an ad object that it leaves out of the ad's session. */
interface ViewProvider {
    /**
     * target is the ad object, and an empty list leaves no view out.
     */
    List<WebView> getViews(Object target);
}
