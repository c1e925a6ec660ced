package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A script function with its arguments, run on the main looper by JsFunctionHandler's timer calls. */
final class ScriptTimer extends BaseTask {
    private final List<Object> args;
    private final ParsedFunction function;
    private final Request request;
    private final ScriptRuntime context;

    ScriptTimer(List<Object> args, ParsedFunction function, Request request, ScriptRuntime context) {
        this.args = args;
        this.function = function;
        this.request = request;
        this.context = context;
    }

    @Override
    public final void execute() {
        // Every run uses the same argument list that was captured when the timer was set.
        this.function.invoke(this.request, this.context, this.args);
    }
}
