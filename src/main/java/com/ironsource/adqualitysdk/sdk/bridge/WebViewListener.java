package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

/** Hears what a hooked web view's page does (WebViewJsBridge hands on what its clients hear). */
interface WebViewListener {
    /** A URL is loaded in the page; changed when it is another page than the one first loaded. */
    void onUrlLoaded(WebView view, String url, boolean changed);

    /** The page printed a message (its console). */
    void onPageEvent(WebView view, String event);

    /** A page started or finished loading. */
    void onPageChanged(WebView view);

    /** The page sent a message through the bridge: a URL that starts with the bridge's prefix. */
    void onScriptMessage(WebView view, String prefix, String message);
}
