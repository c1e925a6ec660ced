/*
 * Main-executor task that restarts the frame loop for the dispatcher reached through the activity
 * callbacks' tracker, if the loop is idle and callbacks are registered.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StartTask extends SafeRunnable {
    private ActivityCallbacks parent;

    StartTask(ActivityCallbacks parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        FrameDispatcher.startLoopIfIdle(this.parent.tracker.owner);
    }
}
