/*
 * When executed, runs the callback held by the RegistryInitTask that made it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class InitCallbackTask extends BaseTask {
    private RegistryInitTask owner;

    InitCallbackTask(RegistryInitTask outer) {
        this.owner = outer;
    }

    @Override
    public final void execute() {
        owner.callback.run();
    }
}
