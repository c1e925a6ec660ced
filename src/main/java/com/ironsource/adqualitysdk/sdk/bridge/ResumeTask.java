/*
 * Main-executor task that restarts the frame loop for the dispatcher reached through its
 * listener's tracker, if the loop is idle and callbacks are registered.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResumeTask extends SafeRunnable {
    private ResumeListener listener;

    ResumeTask(ResumeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
        FrameDispatcher.startLoopIfIdle(this.listener.tracker.owner);
    }
}
