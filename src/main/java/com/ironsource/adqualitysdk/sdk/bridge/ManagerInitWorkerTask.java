/*
 * Calls NetworkManager.performInit with the fields of the ManagerInitTask that posted it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ManagerInitWorkerTask extends BaseTask {
    private ManagerInitTask owner;

    ManagerInitWorkerTask(ManagerInitTask outer) {
        this.owner = outer;
    }

    @Override
    public final void execute() {
        NetworkManager.performInit(owner.manager, owner.context, owner.appKey,
                owner.data, owner.callback);
    }
}
