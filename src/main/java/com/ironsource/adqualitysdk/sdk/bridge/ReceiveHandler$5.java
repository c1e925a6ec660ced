package com.ironsource.adqualitysdk.sdk.bridge;

final class ReceiveHandler$5 extends SafeRunnable {
    private ReceiveHandler handler;

    @Override
    public final void execute() {
        handler.receiver.notifyListenersOfChange();
        handler.receiver.setConnected(false);
    }

    ReceiveHandler$5(ReceiveHandler receiveHandler) {
        super();
        handler = receiveHandler;
    }
}
