package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * How WebViewUtils finds a web view's clients: through the platform's getters (API 26 and later) where
 * they are enabled, else by a walk of the web view's fields (the classes whose fields are read, null for
 * every class, and the depth of the walk). Nothing sets them: the getters are used; a walk reads
 * every class's fields and goes three objects deep.
 */
final class ConfigSnapshot {
    /**
     * Always true, so the platform's getters are used wherever the API level has them.
     */
    boolean isWebViewHookEnabled() {
        return true;
    }

    boolean isChromeHookEnabled() {
        return true;
    }

    /**
     * Null puts no class filter on the walk.
     */
    List<String> getWebViewPath() {
        return null;
    }

    /**
     * Read as the walk's depth.
     */
    int getWebViewIndex() {
        return 3;
    }

    List<String> getChromePath() {
        return null;
    }

    int getChromeIndex() {
        return 3;
    }
}
