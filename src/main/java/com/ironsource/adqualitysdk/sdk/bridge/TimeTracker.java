package com.ironsource.adqualitysdk.sdk.bridge;

/** The SDK's time source. */
final class TimeTracker {
    private TimeTracker() {
    }

    /** Wall-clock time in milliseconds. */
    static long now() {
        return System.currentTimeMillis();
    }
}
