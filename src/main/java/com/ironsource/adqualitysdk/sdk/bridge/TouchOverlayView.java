/*
 * A RelativeLayout that passes each touch it is asked to intercept to its owning SessionManager,
 * then returns the default intercept result so normal touch handling continues.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchOverlayView extends RelativeLayout {
    private SessionManager owner;

    TouchOverlayView(SessionManager sessionManager, Context context) {
        super(context);
        this.owner = sessionManager;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        this.owner.dispatchTouch(motionEvent);
        return super.onInterceptTouchEvent(motionEvent);
    }
}
