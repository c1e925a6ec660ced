package com.ironsource.adqualitysdk.sdk.bridge;

final class ReceiveHandler$1 extends SafeRunnable {
    private ReceiveHandler handler;

    @Override
    public final void execute() {
        handler.receiver.setConnected(false);
        handler.receiver.notifyListenersOfChange();
    }

    ReceiveHandler$1(ReceiveHandler receiveHandler) {
        super();
        handler = receiveHandler;
    }
}
