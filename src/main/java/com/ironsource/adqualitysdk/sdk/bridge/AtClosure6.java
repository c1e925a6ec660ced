package com.ironsource.adqualitysdk.sdk.bridge;

final class AtClosure6 extends BaseTask {
    final NetworkManager manager;
    final AdInfoSource info;

    AtClosure6(NetworkManager mgr, AdInfoSource ai) {
        this.manager = mgr;
        this.info = ai;
    }

    @Override
    public final void execute() {
        new AtClosure6x5(this).run();
    }
}
