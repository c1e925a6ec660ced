package com.ironsource.adqualitysdk.sdk.bridge;

final class AtClosure13x4 extends BaseTask {
    private AtClosure13 owner;

    AtClosure13x4(AtClosure13 outer) {
        this.owner = outer;
    }

    @Override
    public final void execute() {
        if (!NetworkManager.isReady(this.owner.manager)) {
            NetworkManager.handleReady(this.owner.manager);
        } else {
            NetworkManager.handleNotReady(this.owner.manager);
        }
    }
}
