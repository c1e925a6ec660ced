/*
 * Holds a piece of script text in encoded form and, when evaluated, resolves it against the
 * runtime's scope instead of returning it directly. The constructor stores Encoder.encode(text).
 * evaluate passes that form through StringOps.decode together with a decoded constant and looks up
 * the result in runtime.getScope(). toString returns the stored encoded form, and equals and
 * hashCode compare only that form.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class StringValue
extends Node {
    /**
     * Round-key table for decryptString; it needs at least 18 entries, because indexes 16 and 17
     * are read after the 16 rounds.
     */
    private static int[] keys = {};
    private String value;

    public StringValue(String text, AdQualityToken token) {
        super(token);
        this.value = Encoder.encode(text);
    }

    // Decodes an obfuscated string constant with a block cipher over the key table.
    private static String decryptString(int[] nArray, int n) {
        String result;
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] output = new char[nArray.length << 1];
            // Works on a copy, so reversing the key order for each block never touches the static
            // table; the second reverseKeys restores the order for the next block.
            int[] roundKeys = keys.clone();
            CipherState.index = 0;
            // Each pair of ints forms one 64-bit block split into 32-bit halves and yields four
            // chars, so the array length must be even; for example, the pair at index 2 fills
            // output positions 4 to 7.
            while (CipherState.index < nArray.length) {
                block[0] = (char) (nArray[CipherState.index] >> 16);
                block[1] = (char) nArray[CipherState.index];
                block[2] = (char) (nArray[CipherState.index + 1] >> 16);
                block[3] = (char) nArray[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.reverseKeys(roundKeys);
                // Runs sixteen rounds: XOR the left half with a round key, mix it through
                // roundFunction into the right half, then swap the halves.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.roundFunction(CipherState.left ^= roundKeys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Undoes the last round's swap, then XORs the right half with key 16 and the left
                // half with key 17.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ roundKeys[16];
                CipherState.left ^= roundKeys[17];
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.reverseKeys(roundKeys);
                output[CipherState.index << 1] = block[0];
                output[(CipherState.index << 1) + 1] = block[1];
                output[(CipherState.index << 1) + 2] = block[2];
                output[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            // Keeps only the first n chars, so n must not exceed twice the array length.
            result = new String(output, 0, n);
        }
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        if (this.getClass() != object.getClass()) return false;
        StringValue stringValue = (StringValue)object;
        if (this.value != null) return this.value.equals(stringValue.value);
        if (stringValue.value == null) return true;
        return false;
    }

    @Override
    public final Variant evaluate(Request request, ScriptRuntime runtime) {
        return new Variant(runtime.getScope().lookup(StringOps.decode(this.value, StringValue.decryptString(new int[]{}, (int)(6 + Color.green((int)0))).intern())));
    }

    @Override
    public final int hashCode() {
        return this.value != null ? this.value.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // Returns the encoded form, not the decoded text.
        return this.value;
    }
}
