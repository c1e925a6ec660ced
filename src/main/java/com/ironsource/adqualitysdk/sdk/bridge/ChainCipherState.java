package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class ChainCipherState {
    /**
     * One object for every caller, since the static fields below are shared by all threads.
     */
    static final Object lock = new Object();
    static int count;
    static char current;
    static int mask;
    static int position;
    static char previous;

    private ChainCipherState() {
    }
}
