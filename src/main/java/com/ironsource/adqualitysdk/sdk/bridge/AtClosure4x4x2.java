package com.ironsource.adqualitysdk.sdk.bridge;

final class AtClosure4x4x2 extends BaseTask {
    private AtClosure4x4 owner;

    AtClosure4x4x2(AtClosure4x4 outer) {
        this.owner = outer;
    }

    @Override
    public final void execute() {
        NetworkManager.runSetup(owner.parent.manager, owner.parent.context,
                owner.parent.data, owner.parent.callback);
    }
}
