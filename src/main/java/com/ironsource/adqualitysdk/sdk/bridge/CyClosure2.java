package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class CyClosure2 implements PreparedListenerWrapper.PreparedHandler {
    final PreparedListenerWrapper.PreparedHandler callback;

    CyClosure2(PreparedListenerWrapper.PreparedHandler preparedHandler) {
        this.callback = preparedHandler;
    }

    @Override
    public final void handlePrepared(final PreparedListenerWrapper preparedListenerWrapper, final MediaPlayer mediaPlayer) {
        MainExecutor.post(new BaseTask() {
            @Override
            public final void execute() {
                CyClosure2.this.callback.handlePrepared(preparedListenerWrapper, mediaPlayer);
            }
        });
    }
}
