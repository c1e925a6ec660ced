package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class CipherState {
    static final Object lock = new Object();
    static int index;
    static int offset;
    static int position;

    private CipherState() {
    }

    /** Expands the encoded chars for a decoder; with the key stream gone it hands back a copy. */
    static char[] expand(long key, char[] input, int seed) {
        return input != null ? input.clone() : new char[0];
    }
}
