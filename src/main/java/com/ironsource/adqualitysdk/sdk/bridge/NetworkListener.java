package com.ironsource.adqualitysdk.sdk.bridge;

/** Hears from NetworkReceiver that the device is connected again. */
interface NetworkListener {
    void onNetworkChange();
}
