/*
 * Sets the status of one named network as a task; UnsupportedNetworkReportTask posts one to
 * MainExecutor to mark a network UNSUPPORTED.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SetNetworkStatusTask extends BaseTask {
    private NetworkRegistry registry;
    private String name;
    private NetworkState.StatusType status;

    SetNetworkStatusTask(NetworkRegistry owner, String networkName, NetworkState.StatusType statusType) {
        super();
        registry = owner;
        name = networkName;
        status = statusType;
    }

    @Override
    public final void execute() {
        NetworkState getNetwork = NetworkRegistry.getNetwork(registry, name);
        // No network under the name means no change.
        if (getNetwork != null) {
            getNetwork.setStatus(status);
        }
    }
}
