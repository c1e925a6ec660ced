/*
 * Dispatches a message event on its runtime three times with the same name and arguments: once
 * right away, then from two DelayedTasks handed to ScriptRuntime.scheduleTask, one scheduled with
 * false and one with true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ScheduledCallContext implements CallContext {
    final ScriptRuntime context;

    ScheduledCallContext(ScriptRuntime runtime) {
        this.context = runtime;
    }

    @Override
    public final void onMessage(String eventName, List<Object> args) {
        ScriptRuntime.dispatchTimed(this.context, eventName, true, false, args);
        ScriptRuntime.scheduleTask(this.context, new DelayedTask() {
            @Override
            public final void run() {
                ScriptRuntime.dispatchTimed(ScheduledCallContext.this.context, eventName, false, false, args);
            }
        }, false);
        // This last call is the only one whose second flag to dispatchTimed is true.
        ScriptRuntime.scheduleTask(this.context, new DelayedTask() {
            @Override
            public final void run() {
                ScriptRuntime.dispatchTimed(ScheduledCallContext.this.context, eventName, false, true, args);
            }
        }, true);
    }
}
