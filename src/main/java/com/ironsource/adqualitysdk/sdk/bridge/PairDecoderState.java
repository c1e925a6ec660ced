package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class PairDecoderState {
    /**
     * Decoders hold this lock for the whole decode, because every call reads and writes the static
     * fields below.
     */
    static final Object lock = new Object();
    static int charA;
    static int charB;
    static int col1;
    static int col2;
    static int colA;
    static int colB;
    static int first;
    static int index;
    static int row1;
    static int row2;
    static int rowA;
    static int rowB;
    static int second;

    private PairDecoderState() {
    }
}
