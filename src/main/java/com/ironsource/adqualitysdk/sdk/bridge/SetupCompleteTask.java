/*
 * Completion callback that SetupStartTask passes to NetworkManager.runSetup; it finishes setup
 * only when the manager reports itself ready.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SetupCompleteTask extends BaseTask {
    private SetupStartTask owner;

    SetupCompleteTask(SetupStartTask outer) {
        this.owner = outer;
    }

    @Override
    public final void execute() {
        if (NetworkManager.isReady(owner.manager)) {
            NetworkManager.handleReady(owner.manager);
        }
    }
}
