package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;

public final class NotOp extends Node {
    // Control-flow counters.
    private static int counter = 1;
    private static int shadowCounter;
    private static int keyInt = 58;
    private Node operand;

    public NotOp(Node operand, AdQualityToken token) {
        super(token);
        this.operand = operand;
    }

    // Decodes an obfuscated string constant: shifts each char, then optionally rotates and reverses.
    private static String decode(String str, int i, int i2, boolean z, int i3) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            char[] cArr = new char[i2];
            DecodeState.index = 0;
            while (DecodeState.index < i2) {
                DecodeState.temp = charArray[DecodeState.index];
                cArr[DecodeState.index] = (char) (DecodeState.temp + i3);
                cArr[DecodeState.index] = (char) (cArr[DecodeState.index] - keyInt);
                DecodeState.index++;
            }
            if (i > 0) {
                DecodeState.shift = i;
                char[] cArr3 = new char[i2];
                System.arraycopy(cArr, 0, cArr3, 0, i2);
                System.arraycopy(cArr3, 0, cArr, i2 - DecodeState.shift, DecodeState.shift);
                System.arraycopy(cArr3, DecodeState.shift, cArr, 0, i2 - DecodeState.shift);
            }
            if (z) {
                char[] cArr2 = new char[i2];
                DecodeState.index = 0;
                while (DecodeState.index < i2) {
                    cArr2[DecodeState.index] = cArr[(i2 - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                cArr = cArr2;
            }
            result = new String(cArr);
        }
        return result;
    }

    @Override
    public final String toString() {
        String prefix = decode("\u0000", 1 - View.getDefaultSize(0, 0), 1 - ExpandableListView.getPackedPositionType(0L), false, 91 - Color.argb(0, 0, 0, 0)).intern();
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(this.operand);
        String text = sb.toString();
        int i2 = counter + 99;
        shadowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return text;
        }
        throw null;
    }

    @Override
    public final Variant evaluate(Request request, ScriptRuntime runtime) {
        return new Variant(!this.operand.evaluateToEnd(request, runtime).asBoolean());
    }
}
