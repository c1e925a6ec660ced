/*
 * Moves on to the next network's setup by calling NetworkManager.runSetup with the fields of the
 * NetworkSetupTask that made it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DisabledNetworkNextSetupTask extends BaseTask {
    private NetworkSetupTask parent;

    DisabledNetworkNextSetupTask(NetworkSetupTask outer) {
        this.parent = outer;
    }

    @Override
    public final void execute() {
        NetworkManager.runSetup(parent.manager, parent.context, parent.data,
                parent.callback);
    }
}
