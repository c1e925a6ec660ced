package com.ironsource.adqualitysdk.sdk.bridge;

final class ReceiveHandler$3 extends SafeRunnable {
    private ReceiveHandler handler;

    @Override
    public final void execute() {
        handler.receiver.setConnected(true);
        handler.receiver.notifyListeners();
    }

    ReceiveHandler$3(ReceiveHandler receiveHandler) {
        super();
        handler = receiveHandler;
    }
}
