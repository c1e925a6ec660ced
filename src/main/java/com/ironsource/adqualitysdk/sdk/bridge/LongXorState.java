package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class LongXorState {
    static final Object lock = new Object();
    static int index;
    static int offset;

    private LongXorState() {
    }

    static char[] prepare(long key, char[] input, int seed) {
        // Returns a copy of the input, or an empty array for null; key and seed do not affect the
        // result.
        return input != null ? input.clone() : new char[0];
    }
}
