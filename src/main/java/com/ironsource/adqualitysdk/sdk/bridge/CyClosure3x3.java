package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** CyClosure3's attach or detach callback, run on the main thread. */
final class CyClosure3x3 extends BaseTask {
    private final CyClosure3 owner;
    private final Invocable2 invocable;
    private final List arguments;

    CyClosure3x3(CyClosure3 owner, Invocable2 invocable, List arguments) {
        this.owner = owner;
        this.invocable = invocable;
        this.arguments = arguments;
    }

    @Override
    public final void execute() {
        this.invocable.invoke(this.owner.request, this.owner.scriptContext, this.arguments);
    }
}
