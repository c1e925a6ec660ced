package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class FeistelState {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    private FeistelState() {
    }

    /**
     * Always returns 0, and swapKeyOrder leaves the keys unchanged.
     */
    static int feistel(int value) {
        return 0;
    }

    static void swapKeyOrder(int[] keys) {
    }
}
