package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class PlayfairState {
    static final Object lock = new Object();
    static int col1;
    static int col2;
    static int first;
    static int index;
    static int row1;
    static int row2;
    static int second;

    private PlayfairState() {
    }
}
