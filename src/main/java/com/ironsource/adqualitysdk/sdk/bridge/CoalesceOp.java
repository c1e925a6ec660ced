/*
 * Implements a binary node that returns its left operand's value when that value counts as true,
 * and otherwise evaluates and returns the right operand, so the right side runs only when needed.
 * The label text is rebuilt on each call by decode. decode runs a 16-round routine over pairs of
 * chars, using the four static keys, while holding the shared ByteDecodeState lock. The
 * control-flow counters are updated along the way but never change which value is returned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class CoalesceOp extends BinaryNode {
    // Control-flow counters.
    private static int counter = 1;
    private static int shadowCounter;
    // Keys of the string decoder.
    private static char keyA = '＂';
    private static char keyB = 819;
    private static char keyC = 54859;
    private static char keyD = 22650;

    public CoalesceOp(Node left, Node right, AdQualityToken token) {
        super(left, right, token);
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int i) {
        // The input is read two chars at a time, so its length must be even; a null input fails
        // when its length is read.
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (ByteDecodeState.lock) {
            char[] cArr = new char[charArray.length];
            char[] cArr2 = new char[2];
            ByteDecodeState.index = 0;
            while (ByteDecodeState.index < charArray.length) {
                cArr2[0] = charArray[ByteDecodeState.index];
                cArr2[1] = charArray[ByteDecodeState.index + 1];
                // The round constant starts at 58224 and drops by 40503 each round, so after the
                // first round it is 17721.
                int i3 = 58224;
                for (int i4 = 0; i4 < 16; i4++) {
                    char c = cArr2[1];
                    char c1 = cArr2[0];
                    // Each round first updates the second char from the first, then updates the
                    // first from that new second char, so the two steps cannot be swapped.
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
            // i caps the output length and must not exceed the input length, or the String
            // constructor throws.
            result = new String(cArr, 0, i);
        }
        return result;
    }

    @Override
    public final Variant evaluate(Request request, ScriptRuntime runtime) {
        int i2 = shadowCounter + 15;
        counter = i2 % 128;
        int i3 = i2 % 2;
        Variant leftValue = getLeft().evaluateToEnd(request, runtime);
        // Truthiness comes from asBoolean, but the original left Variant is returned, not a
        // boolean.
        if (leftValue.asBoolean()) {
            int i4 = counter + 67;
            shadowCounter = i4 % 128;
            if (i4 % 2 != 0) {
                ((CoalesceOp) null).baseHashCode();
                throw null;
            }
            return leftValue;
        }
        // The right side is evaluated only on this path.
        return getRight().evaluateToEnd(request, runtime);
    }

    @Override
    public final String getLabel() {
        int i2 = counter + 55;
        shadowCounter = i2 % 128;
        int i3 = i2 % 2;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The length is 3 minus the sign of the key timeout, so a positive timeout gives 3 - 1 =
        // 2, the whole two-char input.
        String label = decode("\ucf7b\ue6e1", 3 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern();
        int i4 = shadowCounter + 113;
        counter = i4 % 128;
        if (i4 % 2 == 0) {
            ((CoalesceOp) null).baseHashCode();
            throw null;
        }
        return label;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
