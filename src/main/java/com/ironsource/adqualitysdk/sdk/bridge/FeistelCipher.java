package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class FeistelCipher {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    private FeistelCipher() {
    }

    /**
     * Always returns 0, and permuteKeys leaves the keys unchanged.
     */
    static int mix(int value) {
        return 0;
    }

    static void permuteKeys(int[] keys) {
    }
}
