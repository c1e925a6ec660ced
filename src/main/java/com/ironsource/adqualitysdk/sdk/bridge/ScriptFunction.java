package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A script function as its callers run it; Invocable2 is the one that the engine builds. */
public interface ScriptFunction {
    Variant invoke(Request request, Context2 context, List<Object> args);
}
