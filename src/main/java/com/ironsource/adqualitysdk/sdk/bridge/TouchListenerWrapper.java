/*
 * Wraps a View touch listener so that each touch event goes first to a TouchCallback and then to
 * the wrapped listener, whose return value becomes the result. Without a wrapped listener the
 * method returns false, so the boolean that handleTouch returns is never used. Errors thrown by
 * the callback are caught and reported through ErrorReporter and do not stop forwarding.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerWrapper extends BaseListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {
    /**
     * Static counters shared by every instance and reduced modulo 128 on each touch.
     */
    private static int callState = 1;    private static int callStep;

    private TouchCallback handler;

    public TouchListenerWrapper(View.OnTouchListener listener, TouchCallback handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled;
        // Returned only when there is no wrapped listener, which tells the view that the event was
        // not consumed.
        handled = false;
        int i;
        int j;
        int k;
        i = 2 % 2;

        j = callState + 101;
        callStep = j % 128;
        k = j % 2;

        // Catching Throwable keeps a failing or null handler from blocking the forward below; the
        // failure is reported with the false flag.
        try {
            if (k != 0) {
                handler.handleTouch(this, view, motionEvent);
                throw null;
            } else {
                // The boolean from handleTouch is dropped, and only the wrapped listener decides
                // whether the event is consumed.
                handler.handleTouch(this, view, motionEvent);
            }
        } catch (Throwable throwable) {
            ErrorReporter.report(decryptString((char) ((KeyEvent.getMaxKeyCode() >> 16) + 60200), 24 - Color.blue(0), TextUtils.lastIndexOf("", '0') + 1).intern(), decryptString((char) Color.red(0), Gravity.getAbsoluteGravity(0, 0) + 28, TextUtils.getOffsetAfter("", 0) + 24).intern(), throwable, false);
        }

        // When a wrapped listener exists, its answer is returned at once and the later steps are
        // skipped.
        if (getListener() != null) {
            k = callStep + 9;
            callState = k % 128;
            j = k % 2;
            return getListener().onTouch(view, motionEvent);
        } else {
            k = callState + 11;
            callStep = k % 128;
            j = k % 2;
        }

        if(j != 0) {
            Object trap = 61/0;
        }

        return handled;
    }

    public interface TouchCallback {
        boolean handleTouch(TouchListenerWrapper listenerWrapper, View view, MotionEvent motionEvent);
    }

    private static char[] keyChars = {};
    private static long keyMask = -7510773784046891780L;

    // Decodes an obfuscated string from keyChars starting at the given offset.
    private static String decryptString(char key, int arrayPos, int init) {
        // Uses the same DecoderState lock as the other wrapper because both classes share the
        // static index.
        synchronized (DecoderState.lock) {
            char[] result = new char[arrayPos];
            DecoderState.index = 0;
            while (DecoderState.index < arrayPos) {
                result[DecoderState.index] = (char) (keyChars[DecoderState.index + init] ^ (key ^ (DecoderState.index * keyMask)));
                DecoderState.index++;
            }
            return new String(result);
        }
    }
}
