package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * How WebViewUtils finds a web view's clients: through the platform's getters (API 26 and later) where
 * they are enabled, else by a walk of the web view's fields (the class-name prefixes to look in and the
 * depth of the walk). Nothing in the first commit sets them: the getters are used, no path is limited.
 */
final class ConfigSnapshot {
    private final boolean webViewHookEnabled = true;
    private final boolean chromeHookEnabled = true;
    private final List<String> webViewPath = new ArrayList<>();
    private final int webViewIndex = -1;
    private final List<String> chromePath = new ArrayList<>();
    private final int chromeIndex = -1;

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
