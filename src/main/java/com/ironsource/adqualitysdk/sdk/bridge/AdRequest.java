package com.ironsource.adqualitysdk.sdk.bridge;

/** Hears the answer to a request that AdController sent: null when no answer came (no connection, I/O error). */
interface AdRequest {
    /**
     * Implementations must handle a null response.
     */
    void onResponse(CachedResponse response);
}
