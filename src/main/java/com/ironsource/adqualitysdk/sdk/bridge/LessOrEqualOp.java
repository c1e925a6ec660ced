/*
 * Implements a comparison node whose matches test accepts an order value of zero or less and
 * rejects a positive one. The label is rebuilt on each call by the same two-char, 16-round decode
 * routine as the other node classes, here with this class's own four keys, under ByteDecodeState's
 * lock. The counter updates have no effect on any result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class LessOrEqualOp extends CheckNode {
    // Control-flow counters.
    private static int counter = 1;
    // Keys of the string decoder.
    private static char keyA = '\ucbed';
    private static char keyB = '\u2f4a';
    private static char keyC = '\u3cb4';
    private static char keyD = '\u740b';
    private static int shadowCounter;

    public LessOrEqualOp(Node left, Node right, AdQualityToken token) {
        super(left, right, token);
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (ByteDecodeState.lock) {
            char[] cArr = new char[charArray.length];
            char[] cArr2 = new char[2];
            ByteDecodeState.index = 0;
            // Each pass handles one pair of chars and advances the shared index by two, so the
            // lock must be held for the whole loop.
            while (ByteDecodeState.index < charArray.length) {
                cArr2[0] = charArray[ByteDecodeState.index];
                cArr2[1] = charArray[ByteDecodeState.index + 1];
                int i3 = 58224;
                for (int i4 = 0; i4 < 16; i4++) {
                    char c = cArr2[1];
                    char c1 = cArr2[0];
                    char c2 = (char) (c - ((c1 + i3) ^ ((c1 << 4) + keyA) ^ ((c1 >>> 5) + keyD)));
                    cArr2[1] = c2;
                    int i5 = (c2 + i3) ^ ((c2 << 4) + keyB);
                    cArr2[0] = (char) (c1 - (((c2 >>> 5) + keyC) ^ i5));
                    i3 -= 40503;
                }
                cArr[ByteDecodeState.index] = cArr2[0];
                cArr[ByteDecodeState.index + 1] = cArr2[1];
                ByteDecodeState.index += 2;
            }
            result = new String(cArr, 0, i);
        }
        return result;
    }

    @Override
    final boolean matches(int order) {
        int i3 = counter;
        int i4 = i3 + 25;
        shadowCounter = i4 % 128;
        int i5 = i4 % 2;
        // Order values of -1 and 0 return true and 1 returns false; the counter arithmetic inside
        // this branch does not affect the answer.
        if (order <= 0) {
            i3 += 17;
            shadowCounter = i3 % 128;
            int i6 = i3 % 2;
            return true;
        }
        return false;
    }

    @Override
    public final String getLabel() {
        int i2 = shadowCounter + 47;
        counter = i2 % 128;
        int i5 = i2 % 2;
        // The length is 2 minus the touch slop shifted right by 8, so any slop below 256 gives 2 -
        // 0 = 2, the whole two-char input.
        String label = decode("\u1a91\u5410", 2 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        int i3 = counter + 125;
        shadowCounter = i3 % 128;
        int i4 = i3 % 2;
        return label;
    }
}
