/*
 * Runs a parsed script function each time onViewsChanged fires, in the stored scope and runtime,
 * passing the stored arguments followed by this callback itself.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A script's frame callback (WebViewFunctions.createHandlerCallback): each frame calls the script function. */
final class ScriptFrameCallback implements Registration {
    private final List<Object> arguments;
    private final ParsedFunction invocable;
    private final Request request;
    private final ScriptRuntime context;

    ScriptFrameCallback(List<Object> arguments, ParsedFunction invocable, Request request, ScriptRuntime context) {
        this.arguments = arguments;
        this.invocable = invocable;
        this.request = request;
        this.context = context;
    }

    @Override
    public final void onViewsChanged() {
        // The function's Variant result is dropped, since onViewsChanged returns nothing.
        this.invocable.invoke(this.request, this.context, WebViewFunctions.appendArgs(this.arguments, new Object[]{this}));
    }
}
