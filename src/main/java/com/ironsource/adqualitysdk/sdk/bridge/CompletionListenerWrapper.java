/*
 * Wraps a MediaPlayer completion listener so that each completion event goes first to a
 * CompletionCallback and then, if one is set, to the wrapped listener. Any Throwable raised by the
 * callback is caught and passed to ErrorReporter, so a failing callback does not keep the wrapped
 * listener from being called. The callback receives the wrapper itself along with the player.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class CompletionListenerWrapper extends BaseListenerWrapper<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    /**
     * Static counters shared by every instance; onCompletion recomputes callStep from callState
     * modulo 128, which keeps it in 0..127.
     */
    private static int callStep;    private static int callState = 1;

    /**
     * Set once in the constructor. If it is null, the call throws, and the catch below reports
     * that error instead of letting it escape.
     */
    private CompletionCallback callback;

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener listener, CompletionCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        int i = 0;
        int j, k, l;
        i = 2 % 2;
        j = callState + 97;
        callStep = j % 128;
        k = j % 2;

        // Catching Throwable rather than Exception means errors from the callback are also
        // reported with the false flag, and forwarding still happens afterwards.
        try {
            if (k != 0) {
                callback.handleCompletion(this, mediaPlayer);
                l = 5 / 0;
            } else {
                callback.handleCompletion(this, mediaPlayer);
            }
        } catch (Throwable throwable) {
            ErrorReporter.report(decryptString((char) (43456 - View.resolveSize(0, 0)), 29 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.getOffsetAfter("", 0)).intern(), decryptString((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2214), ExpandableListView.getPackedPositionChild(0L) + 34, View.resolveSizeAndState(0, 0, 0) + 29).intern(), throwable, false);
        }

        // getListener comes from BaseListenerWrapper; when it is null, the event ends after the
        // callback.
        if (getListener() != null) {
            l = callState + 121;
            callStep = l % 128;

            if (l % 2 != 0) {
                getListener().onCompletion(mediaPlayer);
                throw null;
            }
            getListener().onCompletion(mediaPlayer);
        }
    }

    public interface CompletionCallback {
        void handleCompletion(CompletionListenerWrapper listenerWrapper, MediaPlayer mediaPlayer);
    }

    private static char[] keyChars = {};
    private static long keyMask = -1057997471733189995L;

    // Decodes an obfuscated string from keyChars starting at the given offset.
    private static String decryptString(char key, int arrayPos, int init) {
        // DecoderState.index is shared static state, so decoding runs under DecoderState.lock;
        // without the lock, concurrent calls would overwrite each other's index.
        synchronized (DecoderState.lock) {
            char[] result = new char[arrayPos];
            DecoderState.index = 0;
            while (DecoderState.index < arrayPos) {
                // Each output char is the keyChars entry at init plus the position, XORed with key
                // and with the position times keyMask, then narrowed to char; arrayPos is the
                // output length.
                result[DecoderState.index] = (char) (keyChars[DecoderState.index + init] ^ (key ^ (DecoderState.index * keyMask)));
                DecoderState.index++;
            }
            return new String(result);
        }
    }
}
