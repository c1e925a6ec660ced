package com.ironsource.adqualitysdk.sdk.bridge;

final class ReceiveHandler$5 extends SafeRunnable {
    private ReceiveHandler handler;

    @Override
    public final void execute() {
        handler.receiver.setConnected(false);
        handler.receiver.notifyListenersOfChange();
    }

    ReceiveHandler$5(ReceiveHandler receiveHandler) {
        super();
        handler = receiveHandler;
    }
}
