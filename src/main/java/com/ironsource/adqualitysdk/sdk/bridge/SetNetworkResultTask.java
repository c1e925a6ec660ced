/*
 * Sets the result of one named network as a deferred task: both the lookup and the write happen in
 * execute, on whichever thread runs it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SetNetworkResultTask extends BaseTask {
    private NetworkRegistry registry;
    private String name;
    private NetworkState.ResultType result;

    SetNetworkResultTask(NetworkRegistry owner, String networkName, NetworkState.ResultType resultType) {
        super();
        registry = owner;
        name = networkName;
        result = resultType;
    }

    @Override
    public final void execute() {
        NetworkState getNetwork = NetworkRegistry.getNetwork(registry, name);
        // Unknown names are ignored, so nothing is set.
        if (getNetwork != null) {
            getNetwork.setResult(result);
        }
    }
}
