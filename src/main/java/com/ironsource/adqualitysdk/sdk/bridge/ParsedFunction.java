package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A script function: its body runs in a scope that binds its parameters to the arguments. */
public final class ParsedFunction implements ScriptFunction {
    private final String name;
    private final List<String> params;
    private final BaseHandler body;

    public ParsedFunction(String name, List<String> params, BaseHandler body) {
        this.name = name;
        this.params = params;
        this.body = body;
    }

    public String getName() {
        return name;
    }

    /** Missing arguments are null. */
    @Override
    public Variant invoke(Request request, ScriptRuntime context, List<Object> args) {
        Map<String, Object> bound = new HashMap<>();
        for (int i = 0; i < params.size(); i++) {
            // Keys are the encoded parameter names. Arguments beyond the parameter count are
            // ignored.
            bound.put(Encoder.encode(params.get(i)), i < args.size() ? args.get(i) : null);
        }
        // The bound parameters form a new Request built on the caller's request, and the body runs
        // in it.
        return body.evaluate(new Request(bound, request), context);
    }
}
