package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ScriptBroadcastReceiver extends BroadcastReceiver {
    final ScriptRuntime scriptContext;
    final ParsedFunction invocable;
    final Request request;
    final List tags;
    private boolean synchronous;
    private WebViewFunctions host;

    ScriptBroadcastReceiver(WebViewFunctions taskHost, boolean z, ParsedFunction invocable, Request request, ScriptRuntime scriptContext, List tags2) {
        this.host = taskHost;
        this.synchronous = z;
        this.invocable = invocable;
        this.request = request;
        this.scriptContext = scriptContext;
        this.tags = tags2;
    }

    static void access$34300(ScriptBroadcastReceiver receiver, ParsedFunction invocable2, Request request2, ScriptRuntime scriptContext2, List tags2, Context context, Intent intent) {
        invocable2.invoke(request2, scriptContext2, WebViewFunctions.appendArgs(tags2, new Object[]{receiver, context, intent}));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!this.synchronous) {
            MainExecutor.post(new ScriptBroadcastTask(this, context, intent));
        } else {
            this.invocable.invoke(this.request, this.scriptContext, WebViewFunctions.appendArgs(this.tags, new Object[]{this, context, intent}));
        }
    }
}
