/*
 * Division node. compute chooses the result type from the boxed operand types: Double if either
 * operand is a Double, otherwise Long if either is a Long, otherwise Integer. It then divides in
 * that type. getLabel decodes its label with an XOR routine whose shared scratch fields live in
 * XorDecoderState, guarded by that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

public final class DivideOperator extends ArithmeticOperator {
    private static long xorKey = -8240482821098733668L;
    private static int flowCounter = 1;
    private static int flowState;

    public DivideOperator(Node left, Node right, AdQualityToken token) {
        super(left, right, token);
    }

    /**
     * XorDecoderState.prepare builds the working array from xorKey, the source and offset. From
     * index 4 on, each character is XORed with one of the first four characters (index mod 4) and
     * with its position times xorKey. For example, index 6 uses chars[2] and position 2.
     */
    private static String decode(String input, int offset) {
        char[] source = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        synchronized (XorDecoderState.lock) {
            char[] chars = XorDecoderState.prepare(xorKey, source, offset);
            XorDecoderState.index = 4;
            while (XorDecoderState.index < chars.length) {
                XorDecoderState.position = XorDecoderState.index - 4;
                chars[XorDecoderState.index] = (char) (int) (chars[XorDecoderState.index] ^ chars[XorDecoderState.index % 4] ^ XorDecoderState.position * xorKey);
                XorDecoderState.index++;
            }
            // The first four characters only serve as the repeating XOR mask and are left out of
            // the result.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }

    @Override
    public final Number compute(Number left, Number right) {
        if (!(left instanceof Double)) {
            int step = flowState + 43;
            int wrapped = step % 128;
            flowCounter = wrapped;
            if (step % 2 == 0) {
                boolean rightIsDouble = right instanceof Double;
                throw null;
            }
            // Neither operand is a Double, so the division is integral and truncates toward zero.
            // For example, Integer 7 and Integer 2 give Integer 3, and a zero divisor throws
            // ArithmeticException.
            if (!(right instanceof Double)) {
                if (!(left instanceof Long)) {
                    wrapped += 39;
                    flowState = wrapped % 128;
                    if (wrapped % 2 != 0) {
                        boolean rightIsLong = right instanceof Long;
                        int fault = 55 / 0;
                        if (rightIsLong) {
                            return Long.valueOf(left.longValue() / right.longValue());
                        }
                    } else if (right instanceof Long) {
                        return Long.valueOf(left.longValue() / right.longValue());
                    }
                    // Both operands are neither Double nor Long, so int division is used. A Long
                    // operand on either side would have returned a Long instead.
                    Integer quotient = Integer.valueOf(left.intValue() / right.intValue());
                    int exitStep = flowCounter + 101;
                    flowState = exitStep % 128;
                    if (exitStep % 2 != 0) {
                        int fault = 27 / 0;
                    }
                    return quotient;
                }
                // A Long left operand forces long division whatever the right operand's integral
                // type is.
                return Long.valueOf(left.longValue() / right.longValue());
            }
        }
        // This is reached when either operand is a Double. For example, 7.0 / 2 gives 3.5, and
        // dividing by zero gives Infinity or NaN rather than throwing.
        return Double.valueOf(left.doubleValue() / right.doubleValue());
    }

    @Override
    public final String getLabel() {
        int step = flowCounter + 79;
        flowState = step % 128;
        int stepParity = step % 2;
        String label = decode("", KeyEvent.normalizeMetaState(0)).intern();
        int exitStep = flowCounter + 1;
        flowState = exitStep % 128;
        if (exitStep % 2 != 0) {
            int fault = 81 / 0;
        }
        return label;
    }
}
