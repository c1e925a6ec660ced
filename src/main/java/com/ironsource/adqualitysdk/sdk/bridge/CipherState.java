package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class CipherState {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int offset;
    static int position;
    static int right;
    static char value;

    private CipherState() {
    }

    /** Expands the encoded chars for a decoder; with the key stream gone it hands back a copy. */
    static char[] expand(long key, char[] input, int seed) {
        // Null input gives an empty array rather than null.
        return input != null ? input.clone() : new char[0];
    }

    static void expandKey(int[] keys) {
    }

    static void mixKeys(int[] keys) {
    }

    static void reverseKeys(int[] keys) {
    }

    static void schedule(int[] keys) {
    }

    static void scheduleKeys(int[] keys) {
    }

    static int mix(int value) {
        return 0;
    }

    static int round(int value) {
        return 0;
    }

    static int roundFunction(int value) {
        return 0;
    }
}
