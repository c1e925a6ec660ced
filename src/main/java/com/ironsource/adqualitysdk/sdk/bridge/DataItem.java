package com.ironsource.adqualitysdk.sdk.bridge;

/** One of SessionPayload's two coded items, set by a script from its int code. */
final class DataItem {
    private final int value;

    private DataItem(int value) {
        this.value = value;
    }

    /**
     * Accepts any int and makes a new object on each call.
     */
    static DataItem fromValue(int value) {
        return new DataItem(value);
    }

    int getValue() {
        return this.value;
    }
}
