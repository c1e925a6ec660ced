/*
 * Holds the arguments of NetworkManager.start's init step. Executing it posts a
 * ManagerInitWorkerTask, which reads these fields to call NetworkManager.performInit.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.Map;

final class ManagerInitTask extends BaseTask {
    final NetworkManager manager;
    final Context context;
    final String appKey;
    final Map data;
    final Runnable callback;

    ManagerInitTask(NetworkManager mgr, Context ctx, String key, Map d, Runnable cb) {
        this.manager = mgr;
        this.context = ctx;
        this.appKey = key;
        this.data = d;
        this.callback = cb;
    }

    @Override
    public final void execute() {
        // The init runs on the worker thread
        Clock.post(new ManagerInitWorkerTask(this));
    }
}
