package com.ironsource.adqualitysdk.sdk.bridge;

final class AtClosure4x4 extends BaseTask {
    final AtClosure4 parent;

    AtClosure4x4(AtClosure4 outer) {
        this.parent = outer;
    }

    @Override
    public final void execute() {
        if (NetworkManager.isReady(parent.manager)) {
            MainExecutor.schedule(new AtClosure4x4x2(this),
                    ConfigManager.getInstance().getDelay());
        }
    }
}
