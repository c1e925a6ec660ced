/*
 * Multiplies two numbers for an arithmetic node. A Double on either side makes the product a
 * double; otherwise a Long on either side makes it a long; otherwise int math is used. The label
 * is rebuilt on each call by a two-char, 16-round decode routine under ByteDecodeState's lock,
 * which here uses its keys in the order keyC, keyB, keyD, keyA. The control-flow counters are
 * updated but never change the product.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;

public final class MultiplyOp extends ArithmeticOperator {
    // Control-flow counters.
    private static int counter = 1;
    // Keys of the string decoder.
    private static char keyA = '\ud987';
    private static char keyB = '\ub15d';
    private static char keyC = '\ucd1f';
    private static char keyD = '\ud164';
    private static int shadowCounter;

    public MultiplyOp(Node left, Node right, AdQualityToken token) {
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
            while (ByteDecodeState.index < charArray.length) {
                cArr2[0] = charArray[ByteDecodeState.index];
                cArr2[1] = charArray[ByteDecodeState.index + 1];
                int i3 = 58224;
                for (int i4 = 0; i4 < 16; i4++) {
                    char c = cArr2[1];
                    char c1 = cArr2[0];
                    // The key order here differs from the other decoder classes, so these keys
                    // only decode this class's constants.
                    char c2 = (char) (c - ((c1 + i3) ^ ((c1 << 4) + keyC) ^ ((c1 >>> 5) + keyB)));
                    cArr2[1] = c2;
                    int i5 = (c2 + i3) ^ ((c2 << 4) + keyD);
                    cArr2[0] = (char) (c1 - (((c2 >>> 5) + keyA) ^ i5));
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
    public final Number compute(Number left, Number right) {
        int i1 = shadowCounter;
        int i2 = i1 + 5;
        counter = i2 % 128;
        int i3 = i2 % 2;
        // Double takes precedence over Long, so 2L * 1.5 gives 3.0.
        if (left instanceof Double || right instanceof Double) {
            return left.doubleValue() * right.doubleValue();
        }
        if (!(left instanceof Long)) {
            i1 += 121;
            counter = i1 % 128;
            int i4 = i1 % 2;
            // The int path is taken only when neither side is a Long; int multiplication wraps on
            // overflow, so 65536 * 65536 gives 0.
            if (!(right instanceof Long)) {
                return left.intValue() * right.intValue();
            }
        }
        // Reached when either side is a Long, so 3L * 4 gives 12L.
        return left.longValue() * right.longValue();
    }

    @Override
    public final String getLabel() {
        int i2 = counter + 121;
        shadowCounter = i2 % 128;
        int i3 = i2 % 2;
        int threadPriority = Process.getThreadPriority(0);
        int length;
        if (i3 != 0) {
            length = threadPriority >> 73 >>> 75;
        } else {
            // Android thread priorities run from -20 to 19, so adding 20 gives 0 to 39, and
            // shifting right by 6 gives 0, making the length 1 - 0 = 1.
            threadPriority += 20;
            length = 1 - (threadPriority >> 6);
        }
        return decode("\uc83a\u16ae", length).intern();
    }
}
