package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class AtClosure8 extends BaseTask {
    private NetworkManager manager;
    private Context context;
    final Runnable callback;

    AtClosure8(NetworkManager mgr, Runnable cb, Context ctx) {
        this.manager = mgr;
        this.callback = cb;
        this.context = ctx;
    }

    @Override
    public final void execute() {
        MainExecutor.post(new AtClosure8x2(this));
        NetworkManager.initContext(manager, context);
    }
}
