package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class IntCipher {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    private IntCipher() {
    }

    /**
     * Does nothing, so keys passed here leave no state.
     */
    static void expandKey(int[] keys) {
    }

    static int feistel(int value) {
        // Always 0, whatever the value.
        return 0;
    }
}
