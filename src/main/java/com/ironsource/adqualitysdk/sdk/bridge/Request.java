package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/** A script scope: the names bound in one block, with the scope around it as its parent. */
public final class Request {
    private final Map<String, Object> values;
    private final Request parent;

    public Request() {
        this(new HashMap<String, Object>(), null);
    }

    public Request(Request parent) {
        this(new HashMap<String, Object>(), parent);
    }

    public Request(Map<String, Object> values, Request parent) {
        this.values = values;
        this.parent = parent;
    }

    /** The value bound to name here or in a scope around; an unbound name throws NoSuchElementException. */
    public Object resolve(String name) {
        // Inner scopes shadow outer ones. A name bound to null still counts as bound, so it
        // resolves to null instead of throwing.
        for (Request scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                return scope.values.get(name);
            }
        }
        throw new NoSuchElementException(name);
    }

    /** Updates name in the scope that binds it; a name bound nowhere is bound here. */
    public void put(String name, Object value) {
        // Assignment goes to the nearest scope that already binds the name, so inner blocks can
        // change outer variables. Only new names stay local.
        for (Request scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                scope.values.put(name, value);
                return;
            }
        }
        values.put(name, value);
    }

    /** A string literal's value (StringValue): the string itself. */
    public Object lookup(String value) {
        // The string comes back unchanged; no scope is consulted.
        return value;
    }
}
