/*
 * Fires on the next network change on the receiver reached through getStorage, removes itself so
 * it fires once, then reruns processRequest with the same descriptor and callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResolveListener implements NetworkListener {
    private Descriptor descriptor;
    private ResolveTask task;
    private AdCallback callback;

    ResolveListener(ResolveTask task, Descriptor descriptor, AdCallback adCallback) {
        this.task = task;
        this.descriptor = descriptor;
        this.callback = adCallback;
    }

    @Override
    public final void onNetworkChange() {
        task.loader.controller.getStorage().removeListener(this);
        task.loader.processRequest(descriptor, callback);
    }
}
