/*
 * Runs one broadcast delivery as a task. It captures the receiver along with the Context and
 * Intent of that delivery, and execute hands them, with the receiver's invocable, request, script
 * context and tags, to ScriptBroadcastReceiver.invokeCallback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class ScriptBroadcastTask extends BaseTask {
    private Context context;
    private ScriptBroadcastReceiver receiver;
    private Intent intent;

    ScriptBroadcastTask(ScriptBroadcastReceiver receiver, Context context, Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void execute() {
        ScriptBroadcastReceiver outer = this.receiver;
        // The receiver's fields are read when execute runs, not at construction, so any change
        // made to them in between is what the callback sees.
        ScriptBroadcastReceiver.invokeCallback(outer, outer.invocable, this.receiver.request, this.receiver.scriptContext, this.receiver.tags, this.context, this.intent);
    }
}
