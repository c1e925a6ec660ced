package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class ByteDecodeState {
    static final Object lock = new Object();
    /**
     * LOCK and lock are the same object, so holding either one excludes a holder of the other.
     */
    static final Object LOCK = lock;
    static int index;
    static int position;

    private ByteDecodeState() {
    }
}
