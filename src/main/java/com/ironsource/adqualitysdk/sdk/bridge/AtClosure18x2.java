package com.ironsource.adqualitysdk.sdk.bridge;

final class AtClosure18x2 extends BaseTask {
    private AtClosure18 owner;

    AtClosure18x2(AtClosure18 outer) {
        this.owner = outer;
    }

    @Override
    public final void execute() {
        if (NetworkManager.isReady(owner.manager)) {
            NetworkManager.handleReady(owner.manager);
        }
    }
}
