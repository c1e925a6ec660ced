/*
 * Wraps another prepared handler and passes each prepared player to it in a task posted to the
 * main looper. handlePrepared returns before the wrapped handler runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class MainThreadPreparedHandler implements PreparedListenerWrapper.PreparedHandler {
    final PreparedListenerWrapper.PreparedHandler callback;

    MainThreadPreparedHandler(PreparedListenerWrapper.PreparedHandler preparedHandler) {
        this.callback = preparedHandler;
    }

    @Override
    public final void handlePrepared(final PreparedListenerWrapper preparedListenerWrapper, final MediaPlayer mediaPlayer) {
        MainExecutor.post(new BaseTask() {
            @Override
            public final void execute() {
                MainThreadPreparedHandler.this.callback.handlePrepared(preparedListenerWrapper, mediaPlayer);
            }
        });
    }
}
