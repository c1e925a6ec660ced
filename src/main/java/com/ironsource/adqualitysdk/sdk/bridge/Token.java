/*
 * Leaf node that names a value. The constructor stores the name after Encoder.encode, and equals,
 * hashCode and toString all work from that stored value. evaluate resolves the value through the
 * Request first, then looks it up as an invocable in the ScriptRuntime. If neither succeeds, it
 * reports the failure and returns a Variant holding null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class Token extends Node {
    private static int flowState;
    private static int flowCounter = 1;
    private static char key2 = '\udf88';
    private static char key1 = '\u8293';
    private static char key3 = '\u18bd';
    private static char key0 = '\u5b08';
    /**
     * This holds the encoded form of the name, so equality and lookups use the encoded text, not
     * the raw name.
     */
    private String value;

    public final String getValue() {
        int current = flowState;
        int step = current + 37;
        flowCounter = step % 128;
        int stepParity = step % 2;
        // The counter updates around this read do not change the value returned.
        String result = this.value;
        int exitStep = current + 71;
        flowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return result;
    }

    public Token(String name, AdQualityToken token) {
        super(token);
        // The name is encoded once here, and every later use reads this stored result.
        this.value = Encoder.encode(name);
    }

    // Block cipher over character pairs, 16 rounds per pair
    private static String decode(String input, int length) {
        char[] source = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        synchronized (PairDecoderState.lock) {
            char[] output = new char[source.length];
            PairDecoderState.index = 0;
            char[] block = new char[2];
            while (PairDecoderState.index < source.length) {
                block[0] = source[PairDecoderState.index];
                block[1] = source[PairDecoderState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    char updated = (char) (high - (low + sum ^ (low << 4) + key2 ^ (low >>> 5) + key3));
                    block[1] = updated;
                    int mixed = updated + sum ^ (updated << 4) + key0;
                    block[0] = (char) (low - ((updated >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                output[PairDecoderState.index] = block[0];
                output[PairDecoderState.index + 1] = block[1];
                PairDecoderState.index += 2;
            }
            // Keeps the first length decoded characters, dropping pair padding.
            result = new String(output, 0, length);
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        int current = flowState;
        int step = current + 23;
        flowCounter = step % 128;
        int stepParity = step % 2;
        if (this == obj) {
            current += 29;
            flowCounter = current % 128;
            int exitParity = current % 2;
            return true;
        }
        // The getClass check means only another Token can be equal, and null is never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Tokens are equal when their encoded values are equal. This assumes a non-null value, or
        // equals throws a NullPointerException.
        return this.value.equals(((Token) obj).value);
    }

    @Override
    public final int hashCode() {
        int step = flowState + 9;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            String currentValue = this.value;
            int fault = 36 / 0;
            if (currentValue == null) {
                return 0;
            }
        } else if (this.value == null) {
            return 0;
        }
        // The hash comes from the same field equals compares, so equal tokens hash alike. A null
        // value hashes to 0.
        int hash = this.value.hashCode();
        int exitStep = flowCounter + 49;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
        return hash;
    }

    @Override
    public final String toString() {
        int step = flowState + 115;
        flowCounter = step % 128;
        String text;
        if (step % 2 == 0) {
            text = getValue();
            int fault = 10 / 0;
        } else {
            text = getValue();
        }
        int exitStep = flowState + 41;
        flowCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return text;
    }

    @Override // Node
    public final Variant evaluate(Request request, ScriptRuntime runtime) {
        try {
            // Any Exception from request.resolve, not only a missing name, falls through to the
            // runtime lookup.
            return new Variant(request.resolve(getValue()));
        } catch (Exception e) {
            // The runtime is the second source. A non-null invocable is wrapped as the result.
            Invocable invocable = runtime.find(getValue());
            if (invocable != null) {
                Variant found = new Variant(invocable);
                int step = flowCounter + 49;
                flowState = step % 128;
                if (step % 2 != 0) {
                    ((Token) null).baseHashCode();
                    throw null;
                }
                return found;
            }
            // The report combines the runtime tag, a decoded message prefix, this token's text via
            // toString and its depth, and it passes on the original exception.
            ErrorReporter.report(runtime.getTag(), decode("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 28).intern() + this + getDepth(), e);
            // Returning a Variant holding null, rather than throwing, lets evaluation of the
            // enclosing expression continue after an unresolved name.
            Variant empty = new Variant(null);
            int step = flowState + 85;
            flowCounter = step % 128;
            int stepParity = step % 2;
            return empty;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
