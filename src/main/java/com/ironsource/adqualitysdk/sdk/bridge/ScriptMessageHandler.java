package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

/** A script function registered by SdkFunctions.registerHandler: it runs with each message's name and arguments. */
final class ScriptMessageHandler implements CallContext {
    private final ScriptFunction function;
    private final Request request;
    private final ScriptRuntime context;

    ScriptMessageHandler(ScriptFunction function, Request request, ScriptRuntime context) {
        this.function = function;
        this.request = request;
        this.context = context;
    }

    @Override
    public final void onMessage(String name, List<Object> args) {
        // The script gets exactly two arguments: the message's name and the whole argument list as
        // one value.
        this.function.invoke(this.request, this.context, Arrays.<Object>asList(name, args));
    }
}
