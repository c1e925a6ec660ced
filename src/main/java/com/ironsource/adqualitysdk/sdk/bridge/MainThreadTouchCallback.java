/*
 * Wraps another touch callback and hands each touch to it in a task posted to the main looper,
 * always returning false at once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

/** A script's touch callback called on the main thread (WebViewFunctions.setTouchListener); the touch is not consumed. */
final class MainThreadTouchCallback implements TouchListenerWrapper.TouchCallback {
    final TouchListenerWrapper.TouchCallback callback;

    MainThreadTouchCallback(TouchListenerWrapper.TouchCallback touchCallback) {
        this.callback = touchCallback;
    }

    @Override
    public final boolean handleTouch(final TouchListenerWrapper listenerWrapper, final View view, MotionEvent motionEvent) {
        // Copies the event because the caller may recycle the original once this returns. The copy
        // is recycled only after the wrapped callback has used it.
        final MotionEvent event = MotionEvent.obtain(motionEvent);
        MainExecutor.post(new BaseTask() {
            @Override
            public final void execute() {
                MainThreadTouchCallback.this.callback.handleTouch(listenerWrapper, view, event);
                event.recycle();
            }
        });
        return false;
    }
}
