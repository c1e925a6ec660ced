package com.ironsource.adqualitysdk.sdk.bridge;

/** Holds the listener that a wrapper stands in front of; the wrapper hands each call on to it. */
public abstract class BaseListenerWrapper<T> {
    private final T listener;

    protected BaseListenerWrapper(T listener) {
        this.listener = listener;
    }

    /**
     * Returned as given to the constructor, null included.
     */
    public final T getListener() {
        return listener;
    }
}
