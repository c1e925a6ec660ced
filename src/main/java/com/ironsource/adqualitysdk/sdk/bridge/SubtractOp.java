/*
 * Subtracts two numbers for an arithmetic node. A Double on either side makes the result a double;
 * otherwise a Long on either side makes it a long; otherwise int math is used. The label comes
 * from decrypt, which splits pairs of ints into 32-bit halves and runs them through 16 rounds
 * keyed by an 18-entry table. It then XORs in the last two entries and unpacks the result into
 * chars, all under CipherState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class SubtractOp extends ArithmeticOperator {
    // Control-flow counters.
    private static int counter = 1;
    private static int shadowCounter;
    /**
     * Entries 0 to 15 key the rounds, and entries 16 and 17 are XORed in after the last round.
     */
    private static int[] keyTable = {-1186978647, -476259052, -1458415603, 344177526, 881162179, 200875563, 227991177, -1967798659, -1252224066, -726523376, -901259607, -1852958550, -1465556894, -834299527, -748811432, -550697464, 852799433, -313560591};

    public SubtractOp(Node left, Node right, AdQualityToken token) {
        super(left, right, token);
    }

    // Decodes an obfuscated string constant with a 16-round Feistel cipher.
    private static String decrypt(int[] iArr, int i) {
        String result;
        synchronized (CipherState.lock) {
            char[] cArr = new char[4];
            // Each input int yields two 16-bit chars, so 2 ints give 4 output chars.
            char[] cArr2 = new char[(iArr.length << 1)];
            // The clone lets reverseKeys work on a private copy; it is applied to that copy once
            // before and once after each block.
            int[] iArr2 = (int[]) keyTable.clone();
            CipherState.index = 0;
            // Each block uses two ints and advances the index by 2, so the input length must be
            // even.
            while (CipherState.index < iArr.length) {
                cArr[0] = (char) (iArr[CipherState.index] >> 16);
                cArr[1] = (char) iArr[CipherState.index];
                cArr[2] = (char) (iArr[CipherState.index + 1] >> 16);
                cArr[3] = (char) iArr[CipherState.index + 1];
                // Shifting the high char left 16 and adding the low char rebuilds each original
                // int value.
                CipherState.left = (cArr[0] << 16) + cArr[1];
                CipherState.right = (cArr[2] << 16) + cArr[3];
                CipherState.reverseKeys(iArr2);
                for (int i2 = 0; i2 < 16; i2++) {
                    // Each round XORs the round key into the left half, XORs the mixed left half
                    // into the right half, and then swaps the halves.
                    CipherState.right = CipherState.mix(CipherState.left ^= iArr2[i2]) ^ CipherState.right;
                    int i3 = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = i3;
                }
                // This swap undoes the last round's swap before the final two key entries are
                // XORed in.
                int i4 = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = i4;
                CipherState.right = i4 ^ iArr2[16];
                CipherState.left ^= iArr2[17];
                int i5 = CipherState.left;
                int i6 = CipherState.right;
                cArr[0] = (char) (CipherState.left >>> 16);
                cArr[1] = (char) CipherState.left;
                cArr[2] = (char) (CipherState.right >>> 16);
                cArr[3] = (char) CipherState.right;
                CipherState.reverseKeys(iArr2);
                cArr2[CipherState.index << 1] = cArr[0];
                cArr2[(CipherState.index << 1) + 1] = cArr[1];
                cArr2[(CipherState.index << 1) + 2] = cArr[2];
                cArr2[(CipherState.index << 1) + 3] = cArr[3];
                CipherState.index += 2;
            }
            // Only the first i chars are kept; a value of i above the decoded length makes the
            // String constructor throw.
            result = new String(cArr2, 0, i);
        }
        return result;
    }

    @Override
    public final String getLabel() {
        int i2 = counter + 55;
        shadowCounter = i2 % 128;
        // On the even path, Color.blue(0) is 0, so the length is 1 - 0 = 1.
        String label = (i2 % 2 != 0 ? decrypt(new int[]{2116328613, -899568393}, 1 % Color.blue(1))
                : decrypt(new int[]{2116328613, -899568393}, 1 - Color.blue(0))).intern();
        int i3 = shadowCounter + 47;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            ((SubtractOp) null).baseHashCode();
            throw null;
        }
        return label;
    }

    @Override
    public final Number compute(Number left, Number right) {
        int i2 = counter;
        int i3 = i2 + 21;
        shadowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            boolean leftIsDouble = left instanceof Double;
            ((SubtractOp) null).baseHashCode();
            throw null;
        }
        // Double takes precedence over Long, so 5L - 0.5 gives 4.5.
        if (left instanceof Double || right instanceof Double) {
            return left.doubleValue() - right.doubleValue();
        }
        if (!(left instanceof Long)) {
            i2 += 69;
            shadowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                boolean rightIsLong = right instanceof Long;
                int i4 = 85 / 0;
                if (rightIsLong) {
                    return left.longValue() - right.longValue();
                }
            } else if (right instanceof Long) {
                return left.longValue() - right.longValue();
            }
            // Int subtraction wraps on overflow, so Integer.MIN_VALUE - 1 gives Integer.MAX_VALUE,
            // returned as a boxed Integer.
            Integer difference = left.intValue() - right.intValue();
            int i5 = counter + 117;
            shadowCounter = i5 % 128;
            int i6 = i5 % 2;
            return difference;
        }
        // A Long on the left selects long math whatever the right side is, short of a Double, so
        // 3L - 1 gives 2L.
        return left.longValue() - right.longValue();
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
