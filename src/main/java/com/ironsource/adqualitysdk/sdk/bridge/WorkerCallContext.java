package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A runtime's listener whose messages run its callbacks on the worker thread (WorkerMessageTask). */
final class WorkerCallContext implements CallContext {
    final ScriptRuntime context;

    WorkerCallContext(ScriptRuntime context) {
        this.context = context;
    }

    @Override
    public final void onMessage(String name, List<Object> args) {
        // Only queues the message, so the caller never waits for the runtime's callbacks.
        TaskRunner.enqueue(new WorkerMessageTask(this, name, args));
    }

    /**
     * Entry point for WorkerMessageTask once it runs on the task runner.
     */
    static void dispatchToRuntime(WorkerCallContext callContext, String name, List args) {
        callContext.context.dispatch(name, args);
    }
}
