/*
 * Hands each received broadcast to a script function, passing the stored tags combined with this
 * receiver, the context and the intent as arguments. When synchronous is true the call runs on the
 * thread that delivers onReceive; otherwise a ScriptBroadcastTask holding the context and intent
 * is posted to MainExecutor.
 */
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

    ScriptBroadcastReceiver(WebViewFunctions host, boolean synchronous, ParsedFunction invocable, Request request, ScriptRuntime scriptContext, List tags) {
        this.host = host;
        this.synchronous = synchronous;
        this.invocable = invocable;
        this.request = request;
        this.scriptContext = scriptContext;
        this.tags = tags;
    }

    /**
     * Makes the same call as the synchronous branch of onReceive, with every part passed in
     * instead of read from a receiver's fields.
     */
    static void invokeCallback(ScriptBroadcastReceiver receiver, ParsedFunction invocable, Request request, ScriptRuntime scriptContext, List tags, Context context, Intent intent) {
        invocable.invoke(request, scriptContext, WebViewFunctions.appendArgs(tags, new Object[]{receiver, context, intent}));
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
