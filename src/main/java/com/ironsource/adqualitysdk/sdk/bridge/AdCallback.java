package com.ironsource.adqualitysdk.sdk.bridge;

/** Hears what AdLoader loaded for a descriptor. */
interface AdCallback {
    void onLoaded(String content);
}
