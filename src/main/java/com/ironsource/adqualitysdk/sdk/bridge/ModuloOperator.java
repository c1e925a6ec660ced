/*
 * Remainder node using the same type promotion as division: Double if either operand is a Double,
 * otherwise Long if either is a Long, otherwise Integer. Java's % keeps the sign of the dividend,
 * so -7 % 3 is -1. getLabel decodes its label with unscramble, which shares DecodeState and its
 * lock with AndOp's decoder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;

public final class ModuloOperator extends ArithmeticOperator {
    private static int flowCounter = 1;
    private static int flowState;
    private static int k1 = 1;

    public ModuloOperator(Node left, Node right, AdQualityToken token) {
        super(left, right, token);
    }

    /**
     * This matches AndOp's unscramble except that it subtracts k1 rather than charOffset after
     * adding i3. i2 is the length, i the left rotation and z the reverse flag.
     */
    private static String unscramble(String str, int i, int i2, boolean z, int i3) {
        char[] source = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // Holding DecodeState.lock keeps this decode from interleaving with AndOp's, since both
        // write the same static index, current and shift.
        synchronized (DecodeState.lock) {
            char[] ch = new char[i2];
            DecodeState.index = 0;
            while (DecodeState.index < i2) {
                DecodeState.current = source[DecodeState.index];
                ch[DecodeState.index] = (char) (DecodeState.current + i3);
                ch[DecodeState.index] -= k1;
                DecodeState.index++;
            }
            // Left rotation by i: for example, [a,b,c] with i = 1 becomes [b,c,a]. i must not
            // exceed i2, or the array copies throw.
            if (i > 0) {
                DecodeState.shift = i;
                char[] ch2 = new char[i2];
                System.arraycopy(ch, 0, ch2, 0, i2);
                System.arraycopy(ch2, 0, ch, i2 - DecodeState.shift, DecodeState.shift);
                System.arraycopy(ch2, DecodeState.shift, ch, 0, i2 - DecodeState.shift);
            }
            if (z) {
                char[] ch3 = new char[i2];
                DecodeState.index = 0;
                while (DecodeState.index < i2) {
                    ch3[DecodeState.index] = ch[i2 - DecodeState.index - 1];
                    DecodeState.index++;
                }
                ch = ch3;
            }
            result = new String(ch);
        }
        return result;
    }

    @Override
    public final Number compute(Number left, Number right) {
        if (!(left instanceof Double)) {
            int step = flowState + 73;
            flowCounter = step % 128;
            int stepParity = step % 2;
            if (!(right instanceof Double)) {
                // Both operands are integral and neither is a Long, so int remainder is used. A
                // zero divisor throws ArithmeticException.
                if (!(left instanceof Long) && !(right instanceof Long)) {
                    Integer remainder = Integer.valueOf(left.intValue() % right.intValue());
                    int exitStep = flowState + 61;
                    flowCounter = exitStep % 128;
                    if (exitStep % 2 == 0) {
                        ((ModuloOperator) null).baseHashCode();
                        throw null;
                    }
                    return remainder;
                }
                // A Long on either side widens both operands to long before taking the remainder.
                return Long.valueOf(left.longValue() % right.longValue());
            }
        }
        // A Double on either side gives a floating remainder. For example, 7.5 % 2 is 1.5, and x %
        // 0.0 is NaN.
        return Double.valueOf(left.doubleValue() % right.doubleValue());
    }

    @Override
    public final String getLabel() {
        int step = flowCounter + 77;
        flowState = step % 128;
        int stepParity = step % 2;
        String label = unscramble("", -ImageFormat.getBitsPerPixel(0), 1 - TextUtils.getOffsetAfter("", 0), true, 37 - ImageFormat.getBitsPerPixel(0)).intern();
        int exitStep = flowCounter + 115;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
        return label;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
