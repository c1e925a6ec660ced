package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class RotationCipherState {
    /**
     * current, index and rotation are shared statics, so hold lock while using them.
     */
    static final Object lock = new Object();
    static int current;
    static int index;
    static int rotation;

    private RotationCipherState() {
    }
}
