package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class WorkerMessageTask extends SafeRunnable {
    private WorkerCallContext closure;
    private String eventName;
    private List list;

    WorkerMessageTask(WorkerCallContext closure, String str, List list2) {
        this.closure = closure;
        this.eventName = str;
        this.list = list2;
    }

    @Override
    public final void execute() {
        WorkerCallContext.dispatchToRuntime(this.closure, this.eventName, this.list);
    }
}
