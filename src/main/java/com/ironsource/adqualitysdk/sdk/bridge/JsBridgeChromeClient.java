package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/** The chrome client that WebViewJsBridge hooks into its web view: the page's console messages go to the bridge. */
final class JsBridgeChromeClient extends WebChromeClient {
    private final WebViewJsBridge owner;

    JsBridgeChromeClient(WebViewJsBridge owner) {
        this.owner = owner;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        // Every console line reaches the bridge as a page event from its own web view.
        this.owner.onPageEvent(this.owner.getWebView(), message.message());
        // Returning false lets the default console handling run as well.
        return false;
    }
}
