package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** CyClosure4's layout change callback, run on the main thread. */
final class CyClosure4x1 extends BaseTask {
    private final CyClosure4 owner;
    private final List arguments;

    CyClosure4x1(CyClosure4 owner, List arguments) {
        this.owner = owner;
        this.arguments = arguments;
    }

    @Override
    public final void execute() {
        this.owner.invocable.invoke(this.owner.request, this.owner.scriptContext, this.arguments);
    }
}
