/*
 * Main-executor task that clears the dispatcher's running flag, so the next FrameLoop pass stops
 * rescheduling itself.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResetFlag extends SafeRunnable {
    private FrameDispatcher owner;

    ResetFlag(FrameDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        FrameDispatcher.markStopped(this.owner);
    }
}
