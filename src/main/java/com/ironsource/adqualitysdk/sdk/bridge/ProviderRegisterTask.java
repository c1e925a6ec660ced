/*
 * Registers a network under its lower-cased name with the manager's NetworkRegistry. It then posts
 * a ProviderStartTask with that name, which starts the provider's session on the main executor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class ProviderRegisterTask extends BaseTask {
    final NetworkManager manager;
    final Context context;
    final String name;
    final BaseTask next;
    final AdInfoSource info;

    ProviderRegisterTask(NetworkManager mgr, String netName,
                Context ctx, AdInfoSource ai, BaseTask cb) {
        this.manager = mgr;
        this.name = netName;
        this.context = ctx;
        this.info = ai;
        this.next = cb;
    }

    @Override
    public final void execute() {
        // Lower-casing makes "Foo" and "foo" the same entry in the registry.
        String lower = this.name.toLowerCase();

        // Register with NetworkRegistry
        NetworkManager.getNetworkRegistry(manager).addNetwork(lower);

        MainExecutor.post(new ProviderStartTask(this, lower));
    }
}
