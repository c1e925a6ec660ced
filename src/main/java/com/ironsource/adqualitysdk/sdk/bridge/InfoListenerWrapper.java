/*
 * Wraps a MediaPlayer info listener so an InfoHandler sees each info event before the wrapped
 * listener does. onInfo passes the wrapper, the player and the raw what and extra codes to the
 * handler and ignores the handler's boolean result. A Throwable from the handler is caught and
 * passed to ErrorReporter with a category and a message produced by decryptString, after which
 * dispatch continues. The value returned to MediaPlayer comes from the listener held by
 * BaseListenerWrapper, or is false when there is none.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public final class InfoListenerWrapper extends BaseListenerWrapper<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    private static int infoIndexA = 1;
    private static int infoSeedA = 40;
    private static int infoIndexB = 0;
    /**
     * Set once by the constructor and called first on every event; a null handler makes the call
     * throw a NullPointerException, which the catch in onInfo reports like any other failure.
     */
    private InfoHandler callback;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener listener, InfoHandler handler) {
        super(listener);
        this.callback = handler;
    }

    // Decodes an obfuscated string constant: shifts each char, rotates and optionally reverses the result.
    private static String decryptString(String encryptedText, int seed, int length, boolean reverseLogic, int shift) {
        // A null encryptedText with a positive length throws at the first read, and text shorter
        // than length throws ArrayIndexOutOfBoundsException; only the first length chars are used.
        char[] charArray = encryptedText != null ? encryptedText.toCharArray() : null;
        // index and current are shared static fields, so the lock keeps concurrent decodes from
        // overwriting each other's loop position.
        synchronized (DecodeState.lock) {
            char[] intermediateResult = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = charArray[DecodeState.index];
                intermediateResult[DecodeState.index] = (char) (DecodeState.current + shift);
                // The compound subtraction narrows back to char, so a char below infoSeedA (40)
                // wraps around modulo 65536 instead of going negative.
                intermediateResult[DecodeState.index] -= infoSeedA;
                DecodeState.index++;
            }
            // Rotates left by seed, so with length 5 and seed 2, "abcde" becomes "cdeab"; a seed
            // larger than length makes the array copies throw.
            if (seed > 0) {
                DecodeState.shift = seed;
                char[] temp = new char[length];
                System.arraycopy(intermediateResult, 0, temp, 0, length);
                System.arraycopy(temp, 0, intermediateResult, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(temp, DecodeState.shift, intermediateResult, 0, length - DecodeState.shift);
            }
            if (reverseLogic) {
                char[] finalResult = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    finalResult[DecodeState.index] = intermediateResult[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                intermediateResult = finalResult;
            }
            return new String(intermediateResult);
        }
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        try {
            this.callback.handleInfo(this, mp, what, extra);
            int i = infoIndexA + 59;
            infoIndexB = i % 128;
            if (i % 2 != 0) {
                int i2 = 3 / 2;
            }
        } catch (Throwable th) {
            // Color.alpha(0) is 0, complexToFloat(0) is 0.0 and getAbsoluteGravity(0, 0) is 0, so
            // this call gets seed 20, length 23, no reversal and shift 142.
            int categorySeed = 20 - Color.alpha(0);
            float complexValue = TypedValue.complexToFloat(0);
            String category = decryptString("", categorySeed,
                    (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 23, false,
                    142 - Gravity.getAbsoluteGravity(0, 0)).intern();
            // PointF.length(0, 0) is 0, getDefaultSize(0, 0) is 0 and indexOf("", '0') is -1, so
            // the message uses seed 13, length 27 and shift 135.
            float pointLength = PointF.length(0.0F, 0.0F);
            String message = decryptString("", (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 13,
                    27 - View.getDefaultSize(0, 0), false, TextUtils.indexOf("", '0') + 136).intern();
            ErrorReporter.report(category, message, th, false);
        }
        // When a wrapped listener exists, its answer decides whether MediaPlayer treats the info
        // as handled.
        if (getListener() != null) {
            int i = infoIndexB + 13;
            infoIndexA = i % 128;
            boolean result;
            if (i % 2 == 0) {
                result = getListener().onInfo(mp, what, extra);
                int i2 = 84 / 0;
            } else {
                result = getListener().onInfo(mp, what, extra);
            }
            return result;
        }
        int i = infoIndexA + 97;
        infoIndexB = i % 128;
        int i2 = i % 2;
        return false;
    }

    /**
     * Receives the wrapper itself along with the player and event codes; onInfo discards its
     * boolean.
     */
    public interface InfoHandler {
        boolean handleInfo(InfoListenerWrapper infoListenerWrapper, MediaPlayer mediaPlayer, int i, int i2);
    }
}
