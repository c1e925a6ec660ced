package com.ironsource.adqualitysdk.sdk.bridge;

final class AtClosure4x5 extends BaseTask {
    private AtClosure4 parent;

    AtClosure4x5(AtClosure4 outer) {
        this.parent = outer;
    }

    @Override
    public final void execute() {
        NetworkManager.runSetup(parent.manager, parent.context, parent.data,
                parent.callback);
    }
}
