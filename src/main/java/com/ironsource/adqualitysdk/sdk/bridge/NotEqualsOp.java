/*
 * Implements the not-equal test for an equality node. Strings compare by content, plain objects by
 * reference, and an order value counts as different when it is nonzero. The label comes from
 * decode, which copies two four-char seed arrays, mixes the key char and the count into them, and
 * then steps that state once per output char. Each step XORs the state with the input char and the
 * three static keys, all under CharDecodeState's lock. getLabel computes decode's arguments from
 * Color and KeyEvent calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;

public final class NotEqualsOp extends EqualityNode {
    // Keys mixed into every character by decode().
    private static int intKey = -1176992204;
    private static long longKey;
    private static char charKey;
    // Control-flow counters.
    private static int counter = 1;
    private static int shadowCounter;

    public NotEqualsOp(Node left, Node right, AdQualityToken token) {
        super(left, right, token);
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int i, char c, String str2, String str3) {
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CharDecodeState.lock) {
            // The seed arrays are cloned, so the edits below and in the loop never touch the
            // caller's string data.
            char[] cArr = (char[]) charArray.clone();
            char[] cArr2 = (char[]) charArray2.clone();
            // The key char is XORed into the first seed char, and the count is added to the third
            // char of the second seed.
            cArr[0] = (char) (c ^ cArr[0]);
            cArr2[2] += (char) i;
            int length = charArray3.length;
            char[] cArr3 = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                // The positions cycle through 0 to 3; for index 0, i2 is 2 and i3 is 3.
                int i2 = (CharDecodeState.index + 2) % 4;
                int i3 = (CharDecodeState.index + 3) % 4;
                // Each step keeps the remainder of value * 32718 + carry modulo 65535 as the new
                // state and stores the quotient as the next carry; a state of 1 with a carry of 0
                // gives 32718 and a carry of 0.
                CharDecodeState.temp = (char) ((cArr[CharDecodeState.index % 4] * 32718 + cArr2[i2]) % 65535);
                cArr2[i3] = (char) ((cArr[i3] * 32718 + cArr2[i2]) / 65535);
                cArr[i3] = CharDecodeState.temp;
                // Each output char is the updated state XORed with the matching input char and the
                // three keys, so the output length equals the input length.
                cArr3[CharDecodeState.index] = (char) (int) (cArr[i3] ^ charArray3[CharDecodeState.index] ^ longKey ^ intKey ^ charKey);
                CharDecodeState.index++;
            }
            result = new String(cArr3);
        }
        return result;
    }

    @Override
    public final String getLabel() {
        int i2 = counter + 123;
        shadowCounter = i2 % 128;
        int alpha;
        int key;
        if (i2 % 2 != 0) {
            alpha = Color.alpha(1);
            key = 30458 << KeyEvent.getDeadChar(1, 1);
        } else {
            alpha = Color.alpha(0);
            key = KeyEvent.getDeadChar(0, 0) + 23060;
        }
        String label = decode("\u4324\u932d", alpha, (char) key, "\0\0\0\0", "\u519c\u7b4f\u1474\uda5a").intern();
        int i4 = counter + 33;
        shadowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return label;
    }

    @Override
    final boolean matchesStrings(String first, String second) {
        int i2 = shadowCounter + 87;
        counter = i2 % 128;
        int i3 = i2 % 2;
        // String.equals compares content, so first must be non-null, while second may be null.
        if (!first.equals(second)) {
            int i4 = counter + 69;
            shadowCounter = i4 % 128;
            if (i4 % 2 != 0) {
                ((NotEqualsOp) null).baseHashCode();
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    final boolean matchesOrder(int order) {
        int i3 = counter;
        int i4 = i3 + 91;
        int i5 = i4 % 128;
        shadowCounter = i5;
        int i6 = i4 % 2;
        boolean differs = true;
        // Both parity outcomes yield true, so any nonzero order returns true and zero returns
        // false.
        if (order != 0) {
            i3 += 41;
            int i7 = i3 % 128;
            shadowCounter = i7;
            boolean result = i3 % 2 == 0 ? true : differs;
            i7 += 105;
            counter = i7 % 128;
            int i8 = i7 % 2;
            return result;
        }
        i5 += 9;
        counter = i5 % 128;
        int i9 = i5 % 2;
        return false;
    }

    @Override
    final boolean matchesObjects(Object first, Object second) {
        int i2 = counter + 87;
        int i3 = i2 % 128;
        shadowCounter = i3;
        if (i2 % 2 != 0) {
            throw null;
        }
        // This is a reference comparison, so two distinct objects with equal contents still count
        // as not equal.
        if (first != second) {
            return true;
        }
        i3 += 75;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return false;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
