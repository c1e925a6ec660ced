package com.ironsource.adqualitysdk.sdk.bridge;

/** The outcome code that a script sets on a BridgeCommandHandler (its members are hidden strings). */
final class Outcome {
    private final int value;

    private Outcome(int value) {
        this.value = value;
    }

    /**
     * Makes a new instance on every call, so compare outcomes by getValue, not by reference.
     */
    static Outcome fromCode(int code) {
        return new Outcome(code);
    }

    int getValue() {
        return this.value;
    }
}
