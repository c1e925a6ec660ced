/*
 * Posts an InitCallbackTask, built from this task so it can read callback, to MainExecutor, then
 * passes the stored context to NetworkManager.initContext for the stored manager.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class RegistryInitTask extends BaseTask {
    private NetworkManager manager;
    private Context context;
    final Runnable callback;

    RegistryInitTask(NetworkManager mgr, Runnable cb, Context ctx) {
        this.manager = mgr;
        this.callback = cb;
        this.context = ctx;
    }

    @Override
    public final void execute() {
        MainExecutor.post(new InitCallbackTask(this));
        NetworkManager.initContext(manager, context);
    }
}
