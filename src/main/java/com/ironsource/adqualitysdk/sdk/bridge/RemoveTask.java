/*
 * Takes one Registration out of its FrameDispatcher's tasks and, when that leaves tasks empty,
 * calls FrameDispatcher.markStopped for that dispatcher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RemoveTask extends SafeRunnable {
    private FrameDispatcher owner;
    final Registration registration;

    RemoveTask(FrameDispatcher owner, Registration registration) {
        this.owner = owner;
        this.registration = registration;
    }

    @Override
    public final void execute() {
        this.owner.tasks.remove(this.registration);
        if (this.owner.tasks.isEmpty()) {
            FrameDispatcher.markStopped(this.owner);
        }
    }
}
