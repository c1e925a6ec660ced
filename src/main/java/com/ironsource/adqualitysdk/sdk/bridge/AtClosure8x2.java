package com.ironsource.adqualitysdk.sdk.bridge;

final class AtClosure8x2 extends BaseTask {
    private AtClosure8 owner;

    AtClosure8x2(AtClosure8 outer) {
        this.owner = outer;
    }

    @Override
    public final void execute() {
        owner.callback.run();
    }
}
