/*
 * A statement node whose evaluation does no work and only returns an empty Variant marked flagged,
 * which makes an enclosing ChainHandler stop running its remaining handlers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class ContinueNode extends BaseHandler {
    private static char key0 = '\u5dfa';
    private static char key1 = '\u8570';
    private static char key2 = '\ubef2';
    private static char key3 = '\u4e21';

    public ContinueNode() {
    }

    // TEA-decodes an obfuscated string literal and cuts it to the given length
    private static String decode(String s, int length) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (TeaState.lock) {
            // Two chars are decoded per pass and chars[index + 1] is read, so an odd-length input
            // throws, and length must not exceed the input size.
            char[] decoded = new char[chars.length];
            TeaState.index = 0;
            char[] block = new char[2];
            while (TeaState.index < chars.length) {
                block[0] = chars[TeaState.index];
                block[1] = chars[TeaState.index + 1];
                // sum is an int, so it goes negative after two rounds: 58224 − 40503 = 17721, then
                // 17721 − 40503 = −22782.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Each round updates block[1] from block[0], then block[0] from the new
                    // block[1].
                    char newRight = (char) (right - (left + sum ^ (left << 4) + key2 ^ (left >>> 5) + key3));
                    block[1] = newRight;
                    int mix = newRight + sum ^ (newRight << 4) + key0;
                    block[0] = (char) (left - ((newRight >>> 5) + key1 ^ mix));
                    sum -= 40503;
                }
                decoded[TeaState.index] = block[0];
                decoded[TeaState.index + 1] = block[1];
                TeaState.index += 2;
            }
            result = new String(decoded, 0, length);
        }
        return result;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseHandler
    public final Variant evaluate(Request request, ScriptRuntime runtime) {
        Variant variant = new Variant(null);
        // The flag, not the null value, is what callers react to.
        variant.setFlagged();
        return variant;
    }

    @Override // java.lang.Object
    public String toString() {
        return decode("", TextUtils.indexOf("", "", 0, 0) + 9).intern();
    }
}
