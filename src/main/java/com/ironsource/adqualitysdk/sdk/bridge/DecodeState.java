package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class DecodeState {
    /**
     * These fields are static and shared by every caller, so touch them only while holding lock.
     */
    static final Object lock = new Object();
    static int current;
    static int index;
    static int rotate;
    static int rotation;
    static int shift;
    static int shiftAmount;
    static int temp;
    static int value;

    private DecodeState() {
    }
}
