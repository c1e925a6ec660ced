/*
 * Runs on the main executor to register a view-change callback with the frame dispatcher, then
 * starts the per-frame loop if it is idle.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AddTask extends SafeRunnable {
    private FrameDispatcher owner;
    final Registration registration;

    AddTask(FrameDispatcher owner, Registration registration) {
        this.owner = owner;
        this.registration = registration;
    }

    @Override
    public final void execute() {
        final Registration target = this.registration;
        // The stored wrapper calls onViewsChanged on each loop pass; putting the same registration
        // twice replaces its earlier wrapper rather than adding a second one.
        this.owner.tasks.put(this.registration, new SafeRunnable() {
            @Override
            public final void execute() {
                target.onViewsChanged();
            }
        });
        FrameDispatcher.startLoopIfIdle(this.owner);
    }
}
