package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class ChainDeltaDecodeState {
    /**
     * One object for every caller, since the static fields below are shared by all threads.
     */
    static final Object lock = new Object();
    static int counter;
    static char current;
    static int key;
    static int pointer;
    static char previous;

    private ChainDeltaDecodeState() {
    }
}
