package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class LiteralDecodeState {
    /**
     * Callers hold this lock while they use length and position, which are shared.
     */
    static final Object lock = new Object();
    static int length;
    static int position;

    private LiteralDecodeState() {
    }
}
