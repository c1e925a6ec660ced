/*
 * Calls NetworkManager.runSetup with the manager, context, data and callback held by the owning
 * NetworkStartedTask's parent, so those inputs are reused.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StartedNetworkNextSetupTask extends BaseTask {
    private NetworkStartedTask owner;

    StartedNetworkNextSetupTask(NetworkStartedTask outer) {
        this.owner = outer;
    }

    @Override
    public final void execute() {
        NetworkManager.runSetup(owner.parent.manager, owner.parent.context,
                owner.parent.data, owner.parent.callback);
    }
}
