package com.ironsource.adqualitysdk.sdk.bridge;

final class AtClosure15x5 extends BaseTask {
    private AtClosure15 owner;
    private String name;

    AtClosure15x5(AtClosure15 outer, String networkName) {
        this.owner = outer;
        this.name = networkName;
    }

    @Override
    public final void execute() {
        // The provider's session (AtClosure10) needs the script engine, which is not in the build;
        // AtClosure6 reports a network that no session gave a state as unsupported
        MainExecutor.post(new AtClosure6(owner.manager, owner.info));
        if (owner.next != null) {
            owner.next.run();
        }
    }
}
