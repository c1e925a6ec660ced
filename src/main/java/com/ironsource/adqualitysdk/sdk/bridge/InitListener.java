/*
 * Fires on the next network change on the controller's receiver, removes itself so it fires once,
 * then retries requestInit with the same request and result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class InitListener implements NetworkListener {
    private AdController.ResultProvider result;
    private InitTask task;
    private AdRequest request;

    InitListener(InitTask task, AdRequest request, AdController.ResultProvider result) {
        this.task = task;
        this.request = request;
        this.result = result;
    }

    @Override
    public final void onNetworkChange() {
        task.controller.storage.removeListener(this);
        task.controller.requestInit(request, result);
    }
}
