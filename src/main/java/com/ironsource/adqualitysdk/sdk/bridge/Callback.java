package com.ironsource.adqualitysdk.sdk.bridge;

/** What waits on ConfigManager: run once the remote config is ready. */
interface Callback {
    /**
     * ConfigManager posts this through MainExecutor once for each runWhenReady call that
     * registered it.
     */
    void onReady();
}
