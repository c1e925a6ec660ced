/*
 * Wraps another click handler and hands each click to it in a task posted to the main looper.
 * handleClick therefore returns before the wrapped handler runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/** A script's click handler called on the main thread after the click (WebViewFunctions.setViewListener). */
final class MainThreadClickHandler implements SafeClickListener.ClickHandler {
    final SafeClickListener.ClickHandler callback;

    MainThreadClickHandler(SafeClickListener.ClickHandler clickHandler) {
        this.callback = clickHandler;
    }

    @Override
    public final void handleClick(final SafeClickListener listener, final View view) {
        MainExecutor.post(new BaseTask() {
            @Override
            public final void execute() {
                // The listener and view are captured as finals so the later task can pass them on.
                MainThreadClickHandler.this.callback.handleClick(listener, view);
            }
        });
    }
}
