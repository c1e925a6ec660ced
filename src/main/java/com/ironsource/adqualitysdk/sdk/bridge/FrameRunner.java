/*
 * Choreographer frame callback that runs its wrapped task through MainExecutor on each frame and
 * logs any Throwable, so one failing frame does not escape into the Choreographer.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Choreographer;
import android.view.View;

final class FrameRunner implements Choreographer.FrameCallback {
    private SafeRunnable task;

    FrameRunner(SafeRunnable task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        try {
            MainExecutor.run(this.task);
        } catch (Throwable error) {
            // Both log arguments are produced by decodeString, and the final false is passed
            // through to logErrorChecked unchanged.
            Logger.logErrorChecked(decodeString("", -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), decodeString("", View.resolveSizeAndState(0, 0, 0)).intern(), error, false);
        }
    }


    private static long decodeKey = 3012950867559680120L;

    /**
     * Runs under DecodeKeys.lock because the index and step counters are shared static fields. The
     * first four chars of the array returned by transform act as a repeating key. Each later char
     * is XORed with key char index%4 and with decodeKey times its distance past position 4, and
     * the four key chars are dropped from the result.
     */
    private static String decodeString(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DecodeKeys.lock) {
            chars = DecodeKeys.transform(decodeKey, chars, seed);
            DecodeKeys.index = 4;

            while(DecodeKeys.index < chars.length) {
                DecodeKeys.step = DecodeKeys.index - 4;
                chars[DecodeKeys.index] = (char)((int)(chars[DecodeKeys.index] ^ chars[DecodeKeys.index % 4] ^ decodeKey * DecodeKeys.step));
                ++DecodeKeys.index;
            }

            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }
}
