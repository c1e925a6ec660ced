package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A statement. Its result's flags tell the enclosing statements how it ended: dirty after a break,
 * flagged after a continue, keep-alive after a return.
 */
public abstract class BaseHandler {
    /**
     * The result carries the flags above as well as any value.
     */
    public abstract Variant evaluate(Request request, ScriptRuntime context);
}
