/*
 * Tells the core that its store is open once the dispatcher reports it is ready.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class OuterReadyCallback implements Dispatcher.ReadyListener {
    private SdkInitCallbacks outer;

    OuterReadyCallback(SdkInitCallbacks sdkInitCallbacks) {
        this.outer = sdkInitCallbacks;
    }

    @Override
    public final void onDone() {
        SdkCore.onStoreOpened(this.outer.core);
    }
}
