package com.ironsource.adqualitysdk.sdk.bridge;

final class AtClosure13 extends BaseTask {
    final NetworkManager manager;

    AtClosure13(NetworkManager mgr) {
        this.manager = mgr;
    }

    @Override
    public final void execute() {
        MainExecutor.post(new AtClosure13x4(this));
    }
}
