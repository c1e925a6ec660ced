/*
 * A wrapper node that evaluates its wrapped node as WrapperHandler does and then marks the result
 * keep-alive, so an enclosing ChainHandler stops after it and passes that Variant up as the
 * chain's result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.view.View;

public final class ReturnNode extends WrapperHandler {
    private static long cipherKey = 914032303432882887L;

    public ReturnNode(Node node) {
        super(node);
    }

    // XOR-decodes an obfuscated string literal whose first four chars are a header
    private static String decode(String s, int seed) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (LongXorState.lock) {
            char[] decoded = LongXorState.prepare(cipherKey, chars, seed);
            LongXorState.index = 4;
            // Indices 0 to 3 hold the header and stay unchanged; each later char is XORed with
            // header char index % 4 and with its offset times cipherKey, e.g. index 6 uses header
            // char 2 and offset 2.
            while (LongXorState.index < decoded.length) {
                LongXorState.offset = LongXorState.index - 4;
                decoded[LongXorState.index] = (char) (int) (decoded[LongXorState.index] ^ decoded[LongXorState.index % 4] ^ LongXorState.offset * cipherKey);
                LongXorState.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WrapperHandler, com.ironsource.adqualitysdk.sdk.bridge.BaseHandler
    public final Variant evaluate(Request request, ScriptRuntime context) {
        Variant variantEvaluate = super.evaluate(request, context);
        // Set even when nothing is wrapped and the value is Variant(null).
        variantEvaluate.setKeepAlive(true);
        return variantEvaluate;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WrapperHandler, java.lang.Object
    public final String toString() {
        // The wrapped case puts a decoded piece in front of the wrapper's text; otherwise only a
        // decoded piece is returned.
        if (getWrapped() != null) {
            return (new StringBuilder()).append(decode("", View.resolveSizeAndState(0, 0, 0) + 1).intern()).append(super.toString()).toString();
        }
        float length = PointF.length(0.0f, 0.0f);
        return decode("", (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 1).intern();
    }
}
