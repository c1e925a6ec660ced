/*
 * Runs once a network has started: when the manager is ready, the next setup step is scheduled
 * after ConfigManager's delay; otherwise nothing happens.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NetworkStartedTask extends BaseTask {
    final NetworkSetupTask parent;

    NetworkStartedTask(NetworkSetupTask outer) {
        this.parent = outer;
    }

    @Override
    public final void execute() {
        if (NetworkManager.isReady(parent.manager)) {
            MainExecutor.schedule(new StartedNetworkNextSetupTask(this),
                    ConfigManager.getInstance().getDelay());
        }
    }
}
