package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/** A script's click handler called on the main thread after the click (WebViewFunctions.setViewListener). */
final class CyClosure13 implements SafeClickListener.ClickHandler {
    final SafeClickListener.ClickHandler callback;

    CyClosure13(SafeClickListener.ClickHandler clickHandler) {
        this.callback = clickHandler;
    }

    @Override
    public final void handleClick(final SafeClickListener listener, final View view) {
        MainExecutor.post(new BaseTask() {
            @Override
            public final void execute() {
                CyClosure13.this.callback.handleClick(listener, view);
            }
        });
    }
}
