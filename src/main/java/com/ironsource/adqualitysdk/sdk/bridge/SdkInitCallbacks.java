package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

/** Builds the listeners through which SdkCore's parts reach the app's listeners. */
final class SdkInitCallbacks {
    final SdkCore core;

    SdkInitCallbacks(SdkCore sdkCore) {
        this.core = sdkCore;
    }

    ISAdQualityInitListener initListener() {
        return new SdkInitForwarder(this);
    }

    EventListener eventListener() {
        return new EventForwarder(this);
    }

    /**
     * Each call builds a new forwarder bound to this holder, so all three kinds share the same
     * SdkCore.
     */
    Dispatcher.ReadyListener storeListener() {
        return new OuterReadyCallback(this);
    }
}
