/*
 * Implements the null literal in the script tree. A shared instance is created in the static
 * initializer, after the decode key has been set, and getInstance returns it. Evaluating builds a
 * new Variant wrapping null. toString decodes its display text with the same position-times-key
 * XOR scheme as BreakNode, under XorState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class NullNode extends Node {
    private static int stateCounter = 1;
    private static int sequence = 0;
    private static long decodeKey;
    private static NullNode instance;

    static {
        // This must run before anything decodes, because decode XORs every character with
        // decodeKey. Placing it first in the static block ensures the key is set before the
        // instance exists.
        initDecodeKey();
        instance = new NullNode();
        stateCounter = (sequence + 9) % 128;
    }

    public NullNode() {
        super(AdQualityToken.create("", -1));
    }

    static void initDecodeKey() {
        decodeKey = 5855834184601844932L;
    }

    /**
     * Each call returns the object created at class load. The constructor is public, though, so
     * other NullNode objects can still be created separately.
     */
    public static synchronized NullNode getInstance() {
        int current = sequence;
        stateCounter = (current + 75) % 128;
        NullNode result = instance;
        stateCounter = (current + 43) % 128;
        return result;
    }

    // XORs every character with its position times the secret and the class key.
    private static String decode(String ciphertext, int secret) {
        char[] ciphertextChars = ciphertext != null ? ciphertext.toCharArray() : null;
        String plaintext;
        synchronized (XorState.lock) {
            XorState.key = secret;
            char[] plaintextChars = new char[ciphertextChars.length];

            for (XorState.index = 0; XorState.index < ciphertextChars.length; ++XorState.index) {
                plaintextChars[XorState.index] = (char) ((int) (ciphertextChars[XorState.index] ^ XorState.index * XorState.key ^ decodeKey));
            }

            plaintext = new String(plaintextChars);
        }
        return plaintext;
    }

    @Override
    public final String toString() {
        sequence = (stateCounter + 13) % 128;
        String text = decode("", Color.green(0) + 31907).intern();
        int step = stateCounter + 81;
        sequence = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return text;
    }

    @Override
    public final Variant evaluate(Request request, ScriptRuntime context) {
        // A new Variant is built on each call rather than shared, so a caller that changes its
        // flags affects only its own result.
        Variant result = new Variant(null);
        int step = sequence + 107;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            ((NullNode) null).superHashCode();
            throw null;
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
