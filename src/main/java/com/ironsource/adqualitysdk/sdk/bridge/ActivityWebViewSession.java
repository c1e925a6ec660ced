package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

/** The session that WebViewTracker keeps for each web view it found; an event's owner is the web view's activity. */
final class ActivityWebViewSession extends WebViewSession<Activity> {
    @Override
    Activity buildInfo(WebView webView) {
        // The owner is looked up from the web view each time the session's info is built.
        return ViewUtils.getActivity(webView);
    }
}
