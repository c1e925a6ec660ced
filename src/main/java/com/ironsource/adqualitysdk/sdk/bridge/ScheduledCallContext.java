package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ScheduledCallContext implements CallContext {
    final ScriptRuntime context;

    ScheduledCallContext(ScriptRuntime context2) {
        this.context = context2;
    }

    @Override
    public final void onMessage(String eventName, List<Object> list) {
        ScriptRuntime.dispatchTimed(this.context, eventName, true, false, list);
        ScriptRuntime.scheduleTask(this.context, new DelayedTask() {
            @Override
            public final void run() {
                ScriptRuntime.dispatchTimed(ScheduledCallContext.this.context, eventName, false, false, list);
            }
        }, false);
        ScriptRuntime.scheduleTask(this.context, new DelayedTask() {
            @Override
            public final void run() {
                ScriptRuntime.dispatchTimed(ScheduledCallContext.this.context, eventName, false, true, list);
            }
        }, true);
    }
}
