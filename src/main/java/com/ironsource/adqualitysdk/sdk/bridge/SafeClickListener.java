/*
 * Wraps a View.OnClickListener so each click goes first to a ClickHandler and then to the wrapped
 * listener. Any Throwable from the handler is caught and sent to ErrorReporter with two decoded
 * strings. A failing handler therefore does not skip the wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class SafeClickListener extends BaseListenerWrapper<View.OnClickListener> implements View.OnClickListener {
    private static char[] table = {};
    private static long key = 2864148939507216071L;
    private static int flowCounter = 1;
    private static int flowMirror;
    private ClickHandler clickHandler;

    public interface ClickHandler {
        void handleClick(SafeClickListener listener, View view);
    }

    public SafeClickListener(View.OnClickListener onClickListener, ClickHandler clickHandler) {
        super(onClickListener);
        this.clickHandler = clickHandler;
    }

    /**
     * Each output char is table[index + offset] XOR index * key XOR c, narrowed to 16 bits. At
     * index 0 the key term is 0, so the first char is table[offset] XOR c.
     */
    private static String decode(char c, int length, int offset) {
        String str;
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                chars[DecoderState.index] = (char) (int) (table[DecoderState.index + offset] ^ DecoderState.index * key ^ c);
                DecoderState.index++;
            }
            str = new String(chars);
        }
        return str;
    }

    @Override
    public final void onClick(View view) {
        int next = flowMirror + 39;
        flowCounter = next % 128;
        int parity = next % 2;
        try {
            if (parity == 0) {
                clickHandler.handleClick(this, view);
                throw null;
            }
            clickHandler.handleClick(this, view);
        } catch (Throwable error) {
            char c = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            // KeyEvent.normalizeMetaState(0) and TypedValue.complexToFraction(0, 0, 0) are both 0,
            // so the first string has length 24 and starts at offset 0. The second string starts
            // at offset 24 because View.resolveSize(0, 0) is 0.
            int length = KeyEvent.normalizeMetaState(0) + 24;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorReporter.report(decode(c, length, fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1).intern(),
                    decode((char) (15394 - Drawable.resolveOpacity(0, 0)),
                            28 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), View.resolveSize(0, 0) + 24).intern(), error,
                    false);
        }
        // The wrapped listener is optional; when it is null, only the handler runs.
        if (getListener() != null) {
            int listenerStep = flowMirror + 69;
            flowCounter = listenerStep % 128;
            if (listenerStep % 2 == 0) {
                getListener().onClick(view);
                ((SafeClickListener) null).superHashCode();
                throw null;
            }
            getListener().onClick(view);
            int after = flowMirror + 57;
            flowCounter = after % 128;
            int afterParity = after % 2;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
