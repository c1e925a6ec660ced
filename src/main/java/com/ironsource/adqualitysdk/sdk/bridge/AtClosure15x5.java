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
        // The provider's session starts (AtClosure10), then the next step runs; AtClosure6 reports a
        // network that no session gave a state as unsupported
        BridgeBase bridge = owner.info.getSource();
        if (bridge != null) {
            MainExecutor.post(new AtClosure10(owner.manager, owner.context, NetworkManager.getConfigKey(owner.manager),
                    bridge, owner.info.getTag(), name, owner.info, owner.next));
        }
        MainExecutor.post(new AtClosure6(owner.manager, owner.info));
        if (bridge == null && owner.next != null) {
            owner.next.run();
        }
    }
}
