/*
 * Holds one message that WorkerCallContext.onMessage queues, and when run on the worker thread
 * passes its name and arguments to that context's runtime.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class WorkerMessageTask extends SafeRunnable {
    private WorkerCallContext closure;
    private String eventName;
    private List list;

    WorkerMessageTask(WorkerCallContext closure, String eventName, List list) {
        this.closure = closure;
        this.eventName = eventName;
        this.list = list;
    }

    @Override
    public final void execute() {
        WorkerCallContext.dispatchToRuntime(this.closure, this.eventName, this.list);
    }
}
