package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * How WebViewUtils finds a web view's clients: through the platform's getters (API 26 and later) where
 * they are enabled, else by a walk of the web view's fields (the classes whose fields are read, null for
 * every class, and the depth of the walk). Nothing in the first commit sets them: the getters are used; a walk reads
 * every class's fields and goes three objects deep.
 */
final class ConfigSnapshot {
    private final boolean webViewHookEnabled = true;
    private final boolean chromeHookEnabled = true;
    private final List<String> webViewPath = null;
    private final int webViewIndex = 3;
    private final List<String> chromePath = null;
    private final int chromeIndex = 3;

    boolean isWebViewHookEnabled() {
        return webViewHookEnabled;
    }

    boolean isChromeHookEnabled() {
        return chromeHookEnabled;
    }

    List<String> getWebViewPath() {
        return webViewPath;
    }

    int getWebViewIndex() {
        return webViewIndex;
    }

    List<String> getChromePath() {
        return chromePath;
    }

    int getChromeIndex() {
        return chromeIndex;
    }
}
