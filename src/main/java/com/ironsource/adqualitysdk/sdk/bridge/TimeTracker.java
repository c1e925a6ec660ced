package com.ironsource.adqualitysdk.sdk.bridge;

/** The times the store and the script functions stamp: Clock's. */
final class TimeTracker {
    private TimeTracker() {
    }

    /**
     * Store and script stamps both come from Clock, so changing Clock changes every stamp taken
     * here.
     */
    static long now() {
        return Clock.getTimestamp();
    }

    static long elapsed() {
        return Clock.getElapsedTime();
    }
}
