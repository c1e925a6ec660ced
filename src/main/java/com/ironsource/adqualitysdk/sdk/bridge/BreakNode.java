/*
 * Implements a break statement in the script tree. Evaluating it returns a new null Variant that
 * has been flagged with markDirty. LoopNode.evaluate checks that flag with isDirty and leaves its
 * while loop when it is set. toString builds the node's display text through the XOR decoder,
 * which works on shared static XorState fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class BreakNode extends BaseHandler {
    private static int phase = 1;
    private static int cursor = 0;
    private static long xorKey = -3661776198689270989L;

    // XORs every character with its position times the key and the class key.
    private static String decode(String ciphertext, int key) {
        char[] ciphertextChars = ciphertext != null ? ciphertext.toCharArray() : null;
        String plaintext;
        // XorState.key and XorState.index are static and also used by NullNode's decoder, so the
        // whole loop must run under the lock; otherwise two concurrent decodes would overwrite
        // each other's index and key.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] plaintextChars = new char[ciphertextChars.length];

            for (XorState.index = 0; XorState.index < ciphertextChars.length; ++XorState.index) {
                plaintextChars[XorState.index] = (char) ((int) (ciphertextChars[XorState.index] ^ XorState.index * XorState.key ^ xorKey));
            }

            plaintext = new String(plaintextChars);
        }
        return plaintext;
    }

    @Override
    public final String toString() {
        phase = (cursor + 9) % 128;
        String text = decode("", TextUtils.indexOf("", '0') + 28538).intern();
        cursor = (phase + 115) % 128;
        return text;
    }

    @Override
    public final Variant evaluate(Request request, ScriptRuntime context) {
        Variant variant = new Variant(null);
        // This flag is the only thing that separates a break result from a plain null value;
        // LoopNode stops iterating as soon as the body returns a Variant whose isDirty is true.
        variant.markDirty();
        int step = phase + 99;
        cursor = step % 128;
        if (step % 2 != 0) {
            ((BreakNode) null).superHashCode();
            throw null;
        }
        return variant;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
