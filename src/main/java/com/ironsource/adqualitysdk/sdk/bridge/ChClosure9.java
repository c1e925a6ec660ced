package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A runtime's listener whose messages run its callbacks on the worker thread (ChClosure9x5). */
final class ChClosure9 implements CallContext {
    final Context2 context;

    ChClosure9(Context2 context) {
        this.context = context;
    }

    @Override
    public final void onMessage(String name, List<Object> args) {
        TaskRunner.enqueue(new ChClosure9x5(this, name, args));
    }

    static void access$34300(ChClosure9 closure, String name, List args) {
        closure.context.dispatch(name, args);
    }
}
