/*
 * Holds a lock and static int fields shared by the string decoders. Each of the four methods
 * ignores the key and seed and returns a copy of the input array.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class DecodeKeys {
    static final Object lock = new Object();
    static int index;
    static int offset;
    static int position;
    static int step;

    private DecodeKeys() {
    }

    static char[] decode(long key, char[] input, int seed) {
        // A null input gives a new empty array rather than null.
        return input != null ? input.clone() : new char[0];
    }

    static char[] initBuffer(long key, char[] input, int seed) {
        return input != null ? input.clone() : new char[0];
    }

    static char[] prepare(long key, char[] input, int seed) {
        return input != null ? input.clone() : new char[0];
    }

    static char[] transform(long key, char[] input, int seed) {
        return input != null ? input.clone() : new char[0];
    }
}
