/*
 * Holds a FieldSearchSettings, a FieldStack and three HashSets for scopes, instances and Provider
 * accessors, plus a frozen flag. The constructor creates the stack and the sets empty. The getters
 * hand out these live objects rather than copies, so callers can fill scopes and bindings
 * directly, while instances and accessors also have their own add methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects instances and accessors for one FieldSearchSettings. Duplicates are dropped by the HashSets, so
 * added objects need consistent equals and hashCode.
 */
public final class Registry<T> {
    private FieldSearchSettings config;
    private FieldStack bindings;
    private Set<Object> scopes;
    private Set<T> instances;
    private Set<Provider> accessors;
    private boolean frozen;

    public final FieldSearchSettings getConfig() {
        return this.config;
    }

    public final FieldStack getBindings() {
        return this.bindings;
    }

    public final Set<Object> getScopes() {
        return this.scopes;
    }

    public final Set<T> getInstances() {
        return this.instances;
    }

    public final Set<Provider> getAccessors() {
        return this.accessors;
    }

    public final boolean isLocked() {
        return this.frozen;
    }

    public final void addInstance(T instance) {
        this.instances.add(instance);
    }

    public final void addAccessor(Provider accessor) {
        this.accessors.add(accessor);
    }

    /**
     * Only sets the flag that isLocked reports and returns this for chaining; nothing in this
     * class clears it.
     */
    public final Registry freeze() {
        this.frozen = true;
        return this;
    }

    public Registry(FieldSearchSettings config) {
        this.config = config;
        this.bindings = new FieldStack();
        this.scopes = new HashSet<>();
        this.instances = new HashSet<>();
        this.accessors = new HashSet<>();
    }
}
