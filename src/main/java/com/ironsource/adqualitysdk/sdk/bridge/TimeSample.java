/*
 * Value holder for a width, a height and a start and end time; its fields are set only by the
 * constructors, and only getters are exposed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class TimeSample {

    private int width;
    private int height;
    private long startTime;
    private long endTime;

    /**
     * Leaves width, height and both times at their default of 0.
     */
    public TimeSample() {
    }

    public TimeSample(int width, int height, long startTime, long endTime) {
        this.width = width;
        this.height = height;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final int getWidth() {
        return width;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final int getHeight() {
        return height;
    }
}
