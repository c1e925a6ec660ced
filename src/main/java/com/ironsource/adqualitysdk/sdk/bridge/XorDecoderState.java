package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class XorDecoderState {
    static final Object lock = new Object();
    static int index;
    static int position;

    private XorDecoderState() {
    }

    /**
     * Returns a fresh array, so callers may change it. A null input gives an empty array.
     */
    static char[] prepare(long key, char[] input, int seed) {
        return input != null ? input.clone() : new char[0];
    }
}
