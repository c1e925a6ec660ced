package com.ironsource.adqualitysdk.sdk.bridge;

/** SDK-wide settings: {@code key} is the app key handed to initialize; the stored values are encrypted with it. */
final class SdkConfig {
    /**
     * Set by SdkCore before the store is opened. Volatile so that other threads see the value.
     */
    static volatile String key;

    private SdkConfig() {
    }
}
