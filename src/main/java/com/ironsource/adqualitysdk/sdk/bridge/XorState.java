package com.ironsource.adqualitysdk.sdk.bridge;

/** Shared state of the string decoders (their tables are emptied, so they decode nothing). */
final class XorState {
    /**
     * Hold this lock while using index, key or position, since all threads share them.
     */
    static final Object lock = new Object();
    static int index;
    static int key;
    static int position;

    private XorState() {
    }
}
