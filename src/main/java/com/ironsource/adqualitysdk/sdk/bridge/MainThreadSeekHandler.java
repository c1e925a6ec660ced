/*
 * Wraps another seek handler and passes each completed seek to it in a task posted to the main
 * looper. handleSeekComplete returns before the wrapped handler runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class MainThreadSeekHandler implements SeekCompleteListenerWrapper.SeekHandler {
    final SeekCompleteListenerWrapper.SeekHandler callback;

    MainThreadSeekHandler(SeekCompleteListenerWrapper.SeekHandler seekHandler) {
        this.callback = seekHandler;
    }

    @Override
    public final void handleSeekComplete(final SeekCompleteListenerWrapper seekCompleteListenerWrapper, final MediaPlayer mediaPlayer) {
        MainExecutor.post(new BaseTask() {
            @Override
            public final void execute() {
                MainThreadSeekHandler.this.callback.handleSeekComplete(seekCompleteListenerWrapper, mediaPlayer);
            }
        });
    }
}
