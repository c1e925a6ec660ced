package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class XorDecoder {
    /**
     * Hold this lock while using index or seed, since all threads share them.
     */
    static final Object lock = new Object();
    static int index;
    static int seed;

    private XorDecoder() {
    }
}
