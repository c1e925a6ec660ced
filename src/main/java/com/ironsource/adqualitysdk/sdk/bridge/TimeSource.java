package com.ironsource.adqualitysdk.sdk.bridge;

/** The time taken from the remote config's answer, read by ClockSync. */
final class TimeSource {
    private final long time;
    private final long elapsed;
    /**
     * Half the request's round trip. For example, a 300 ms round trip gives 150.
     */
    private final long delta;

    /**
     * @param serverTime the server's time in the answer, or 0 when it gave none
     * @param elapsedAtAnswer the device's elapsed realtime when the answer came
     * @param halfRoundTrip half the request's round trip
     */
    TimeSource(long serverTime, long elapsedAtAnswer, long halfRoundTrip) {
        this.time = serverTime;
        this.elapsed = elapsedAtAnswer;
        this.delta = halfRoundTrip;
    }

    long getTime() {
        return time;
    }

    long getElapsed() {
        return elapsed;
    }

    long getDelta() {
        return delta;
    }
}
