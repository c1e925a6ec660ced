package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A script function as its callers run it; ParsedFunction is the one that the engine builds. */
public interface ScriptFunction {
    /**
     * The request is the scope the call runs in, and the context is its runtime.
     */
    Variant invoke(Request request, ScriptRuntime context, List<Object> args);
}
