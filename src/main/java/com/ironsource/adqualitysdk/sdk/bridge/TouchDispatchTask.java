package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;

/** Records a touch as the session state: where on the screen, when it went down and when it was seen. */
final class TouchDispatchTask extends SafeRunnable {
    private SessionManager owner;
    private MotionEvent event;

    TouchDispatchTask(SessionManager owner, MotionEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void execute() {
        try {
            // Raw coordinates are relative to the screen, not the view, and the int casts drop the
            // fraction.
            this.owner.setState(new TimeSample((int) this.event.getRawX(), (int) this.event.getRawY(),
                    this.event.getDownTime(), this.event.getEventTime()));
        } finally {
            // This task owns the event and recycles it even when setState throws, so the event
            // must not be used after this.
            this.event.recycle();
        }
    }
}
