package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class ChainDecoderState {
    /**
     * One object for every caller. Every field below is static, so concurrent decoder calls share
     * the same counters and chars.
     */
    static final Object lock = new Object();
    static int count;
    static int counter;
    static char cur;
    static char current;
    static int cursor;
    static int index;
    static int key;
    static int keyByte;
    static int lastByte;
    static int mode;
    static int pos;
    static int position;
    static char prev;
    static char previous;
    static int readPos;
    static int step;
    static int xorKey;

    private ChainDecoderState() {
    }
}
