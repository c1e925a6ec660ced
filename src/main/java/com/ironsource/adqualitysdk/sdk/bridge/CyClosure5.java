package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class CyClosure5 implements SeekCompleteListenerWrapper.SeekHandler {
    final SeekCompleteListenerWrapper.SeekHandler callback;

    CyClosure5(SeekCompleteListenerWrapper.SeekHandler seekHandler) {
        this.callback = seekHandler;
    }

    @Override
    public final void handleSeekComplete(final SeekCompleteListenerWrapper seekCompleteListenerWrapper, final MediaPlayer mediaPlayer) {
        MainExecutor.post(new BaseTask() {
            @Override
            public final void execute() {
                CyClosure5.this.callback.handleSeekComplete(seekCompleteListenerWrapper, mediaPlayer);
            }
        });
    }
}
