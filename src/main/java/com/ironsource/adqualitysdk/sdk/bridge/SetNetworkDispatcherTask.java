/*
 * Attaches an event dispatcher to one named network, looking the network up in the registry only
 * when the task runs, not when it is built.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SetNetworkDispatcherTask extends BaseTask {
    private NetworkRegistry registry;
    private String name;
    private EventDispatcher dispatcher;
    private boolean flag;

    SetNetworkDispatcherTask(NetworkRegistry owner, String networkName, EventDispatcher eventDispatcher, boolean enabled) {
        super();
        registry = owner;
        name = networkName;
        dispatcher = eventDispatcher;
        flag = enabled;
    }

    @Override
    public final void execute() {
        NetworkState getNetwork = NetworkRegistry.getNetwork(registry, name);
        // A name the registry does not know is skipped without error.
        if (getNetwork != null) {
            getNetwork.setDispatcher(dispatcher);
        }
    }
}
