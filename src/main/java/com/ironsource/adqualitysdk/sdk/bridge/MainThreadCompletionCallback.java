/*
 * Wraps another completion callback and hands each completion to it in a task posted to the main
 * looper. handleCompletion returns before the wrapped callback runs, even when it is already
 * called on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/** A script's completion callback called on the main thread (WebViewFunctions.setCompletionListener). */
final class MainThreadCompletionCallback implements CompletionListenerWrapper.CompletionCallback {
    final CompletionListenerWrapper.CompletionCallback callback;

    MainThreadCompletionCallback(CompletionListenerWrapper.CompletionCallback completionCallback) {
        this.callback = completionCallback;
    }

    @Override
    public final void handleCompletion(final CompletionListenerWrapper listenerWrapper, final MediaPlayer mediaPlayer) {
        // Posts rather than calling MainExecutor.run, so the call is always deferred.
        MainExecutor.post(new BaseTask() {
            @Override
            public final void execute() {
                MainThreadCompletionCallback.this.callback.handleCompletion(listenerWrapper, mediaPlayer);
            }
        });
    }
}
