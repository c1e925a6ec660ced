package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

/** Starts the runtimes of a ready session, each on the worker thread. */
public final class RuntimeStarter {
    /**
     * Starts the runtime: it hears the activities from now on, and its callback named like its
     * service config runs first, on the worker thread (WorkerCallContext).
     */
    public void dispatch(String name, ScriptRuntime runtime) {
        // start() comes first, so the named callback runs on a runtime that already hears
        // activities. It gets an empty argument list.
        runtime.start();
        new WorkerCallContext(runtime).onMessage(name, new ArrayList<Object>());
    }
}
