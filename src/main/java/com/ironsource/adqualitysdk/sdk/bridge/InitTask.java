package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Sends one request on the worker when the device is connected; while it is offline the request waits
 * in an InitListener on the controller's NetworkReceiver and is sent again when the network returns.
 */
final class InitTask extends BaseTask {
    final AdController controller;
    private final AdRequest request;
    private final AdController.ResultProvider result;

    InitTask(AdController adController, AdRequest request, AdController.ResultProvider result) {
        this.controller = adController;
        this.request = request;
        this.result = result;
    }

    @Override
    public final void execute() {
        // Offline, the request is not sent: it waits in a listener and the result is not read
        // until the network returns.
        NetworkReceiver receiver = controller.getStorage();
        if (!receiver.isConnected()) {
            receiver.addListener(new InitListener(this, request, result));
            return;
        }
        CachedResponse response = result.getResult();
        // A null request still reads the result, but nothing hears it.
        if (request != null) {
            request.onResponse(response);
        }
    }
}
