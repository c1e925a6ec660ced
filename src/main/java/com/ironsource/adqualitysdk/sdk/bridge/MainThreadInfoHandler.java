/*
 * Wraps another info handler and hands each info report, with its what and extra codes, to it in a
 * task posted to the main looper.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/** A script's player info handler called on the main thread (WebViewFunctions.setPlayerListener); the player's default goes on. */
final class MainThreadInfoHandler implements InfoListenerWrapper.InfoHandler {
    final InfoListenerWrapper.InfoHandler callback;

    MainThreadInfoHandler(InfoListenerWrapper.InfoHandler infoHandler) {
        this.callback = infoHandler;
    }

    @Override
    public final boolean handleInfo(final InfoListenerWrapper infoListenerWrapper, final MediaPlayer mediaPlayer, final int what, final int extra) {
        MainExecutor.post(new BaseTask() {
            @Override
            public final void execute() {
                MainThreadInfoHandler.this.callback.handleInfo(infoListenerWrapper, mediaPlayer, what, extra);
            }
        });
        // Returns false at once, before the wrapped handler runs, so the wrapped handler's own
        // return value is never used.
        return false;
    }
}
