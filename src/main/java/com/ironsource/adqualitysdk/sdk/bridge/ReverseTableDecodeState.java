package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class ReverseTableDecodeState {
    /**
     * index and length are shared statics, so hold lock while using them.
     */
    static final Object lock = new Object();
    static int index;
    static int length;

    private ReverseTableDecodeState() {
    }
}
