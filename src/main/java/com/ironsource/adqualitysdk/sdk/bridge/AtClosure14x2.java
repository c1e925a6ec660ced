package com.ironsource.adqualitysdk.sdk.bridge;

final class AtClosure14x2 extends BaseTask {
    private AtClosure14 owner;

    AtClosure14x2(AtClosure14 outer) {
        this.owner = outer;
    }

    @Override
    public final void execute() {
        NetworkManager.performInit(owner.manager, owner.context, owner.appKey,
                owner.data, owner.callback);
    }
}
