package com.ironsource.adqualitysdk.sdk.bridge;

/** Work that FrameDispatcher runs on every frame while it is registered. */
public interface Registration {
    /**
     * Runs once per frame for as long as the registration stays with FrameDispatcher.
     */
    void onViewsChanged();
}
