/*
 * Greater-than node. matches receives an ordering result and reports a match for positive values.
 * getLabel rebuilds its label with decode, which chains each character from the previous one using
 * a static byte table. ChainDecoderState holds the decoder's scratch fields and is guarded by its
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class GreaterThanOp extends CheckNode {
    private static int flowState;
    private static int flowCounter = 1;
    private static int lengthOffset = 10;
    private static byte[] k1 = {0};
    private static short[] k2;
    private static int k3 = 1712601109;
    private static int k4 = 762554486;

    public GreaterThanOp(Node left, Node right, AdQualityToken token) {
        super(left, right, token);
    }

    // Each character is the previous one plus a masked table entry, read backwards
    private static String decode(int j, byte k, short key, int key1, int len) {
        String result;
        synchronized (ChainDecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int offset = lengthOffset;
            int length = len + offset;
            int lengthFromTable = 0;
            // If len + lengthOffset comes to -1, the real length is read from the table at k3 + j.
            // lengthFromTable then moves the start cursor one place further.
            if (length == -1) {
                lengthFromTable = 1;
            }
            if (lengthFromTable != 0) {
                byte[] table = k1;
                // The byte table k1 is preferred. The short table k2 is consulted only when k1 is
                // null.
                if (table != null) {
                    length = (byte) (table[k3 + j] + offset);
                } else {
                    length = (short) (k2[k3 + j] + offset);
                }
            }
            if (length > 0) {
                // The cursor starts so that exactly length - 1 entries are consumed. For example,
                // with length 3 and no table length, it reads j + k3 + 1 and then j + k3.
                ChainDecoderState.cursor = j + length - 2 + k3 + lengthFromTable;
                ChainDecoderState.mode = k;
                ChainDecoderState.current = (char) (key1 + k4);
                sb.append(ChainDecoderState.current);
                ChainDecoderState.previous = ChainDecoderState.current;
                ChainDecoderState.count = 1;
                while (ChainDecoderState.count < length) {
                    byte[] table = k1;
                    if (table != null) {
                        byte entry = table[ChainDecoderState.cursor--];
                        ChainDecoderState.current = (char) (ChainDecoderState.previous + ((byte) (entry + key) ^ ChainDecoderState.mode));
                    } else {
                        short entry = k2[ChainDecoderState.cursor--];
                        ChainDecoderState.current = (char) (ChainDecoderState.previous + ((short) (entry + key) ^ ChainDecoderState.mode));
                    }
                    sb.append(ChainDecoderState.current);
                    ChainDecoderState.previous = ChainDecoderState.current;
                    ChainDecoderState.count++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    @Override
    final boolean matches(int order) {
        int current = flowCounter;
        int step = current + 103;
        flowState = step % 128;
        int stepParity = step % 2;
        boolean result = false;
        // k1 is never assigned in this class. flowCounter likewise keeps its initial 1, so current
        // becomes 1 + 47 = 48, which is even, and every positive order yields true. Zero or
        // negative orders yield false.
        if (order > 0) {
            current += 47;
            flowState = current % 128;
            if (current % 2 == 0) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final String getLabel() {
        int step = flowCounter + 3;
        flowState = step % 128;
        int stepParity = step % 2;
        String label = decode(-1712601109 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16), (short) (KeyEvent.keyCodeFromString("") - 28),
                TextUtils.indexOf("", "", 0) - 762554424, Color.blue(0) - 9).intern();
        int exitStep = flowCounter + 13;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
        // The label is interned, so repeated calls return the same String instance.
        return label;
    }
}
