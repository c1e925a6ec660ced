package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class PairDecoder {
    /**
     * Decoders hold this lock while they use the static fields below, since every call shares
     * them.
     */
    static final Object lock = new Object();
    static int index;
    static int s00;
    static int s01;
    static int s10;
    static int s11;
    static int s20;
    static int s21;

    private PairDecoder() {
    }
}
