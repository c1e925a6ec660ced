package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class ChunkDecoderState {
    static final Object lock = new Object();
    static int index;
    static int offset;

    private ChunkDecoderState() {
    }

    /**
     * Gives a copy, so the caller may change the result without touching input; null gives an
     * empty array, never null. key and seed do not affect the result.
     */
    static char[] decodeChunk(long key, char[] input, int seed) {
        return input != null ? input.clone() : new char[0];
    }
}
