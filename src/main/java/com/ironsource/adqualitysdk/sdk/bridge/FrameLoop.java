/*
 * Runs one pass of the per-frame loop. While the dispatcher is running, it posts every registered
 * callback to the main handler and schedules itself again on the next Choreographer frame through
 * a FrameRunner.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

import java.util.Iterator;
import java.util.Map;

final class FrameLoop extends SafeRunnable {
    private FrameDispatcher owner;

    FrameLoop(FrameDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        if (this.owner.running) {
            // A copy is iterated so that callbacks added or removed during this pass do not
            // disturb it.
            Map<Registration, SafeRunnable> snapshot = FrameDispatcher.snapshotTasks(this.owner);
            Iterator<Registration> iterator = snapshot.keySet().iterator();

            while(iterator.hasNext()) {
                Registration registration = iterator.next();
                this.owner.handler.post(snapshot.get(registration));
            }

            // The frame callback is created once and reused for every frame. It is cleared below
            // when the loop stops, so a later start builds a fresh one.
            if (this.owner.frameCallback == null) {
                this.owner.frameCallback = new FrameRunner(this);
            }

            Choreographer.getInstance().postFrameCallback(this.owner.frameCallback);
        } else {
            // The frame callback is not posted again here, so the loop stays stopped until
            // startLoopIfIdle posts a new FrameLoop.
            this.owner.frameCallback = null;
        }

    }
}
