package com.ironsource.adqualitysdk.sdk.bridge;

final class ProviderStartTask extends BaseTask {
    private ProviderRegisterTask owner;
    private String name;

    ProviderStartTask(ProviderRegisterTask outer, String networkName) {
        this.owner = outer;
        this.name = networkName;
    }

    @Override
    public final void execute() {
        // The provider's session starts (ProviderSessionStartTask), then the next step runs; UnsupportedNetworkCheckTask reports a
        // network that no session gave a state as unsupported
        BridgeBase bridge = owner.info.getSource();
        if (bridge != null) {
            // The manager's config key is passed as the session's app key.
            MainExecutor.post(new ProviderSessionStartTask(owner.manager, owner.context, NetworkManager.getConfigKey(owner.manager),
                    bridge, owner.info.getTag(), name, owner.info, owner.next));
        }
        MainExecutor.post(new UnsupportedNetworkCheckTask(owner.manager, owner.info));
        // With no bridge no session starts, so the next task runs here directly instead of after a
        // session.
        if (bridge == null && owner.next != null) {
            owner.next.run();
        }
    }
}
