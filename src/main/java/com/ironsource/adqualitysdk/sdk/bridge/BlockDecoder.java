package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class BlockDecoder {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int position;
    static int right;

    private BlockDecoder() {
    }

    static char[] expand(long key, char[] input, int seed) {
        // Hands back a copy, or an empty array for null, so a caller never shares the input array.
        return input != null ? input.clone() : new char[0];
    }

    static void reverseKeys(int[] keys) {
    }

    static int roundFunction(int value) {
        return 0;
    }
}
