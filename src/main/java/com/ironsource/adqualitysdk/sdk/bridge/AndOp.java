/*
 * AndOp is the logical AND node of the expression tree. evaluate reduces each child to its final
 * value through evaluateToEnd, converts it with asBoolean and wraps the combined result in a new
 * Variant. getLabel builds the node's label by passing a short encoded string through unscramble,
 * then interns it. The static flowCounter and flowState are shared by every instance. getLabel
 * reads the first and writes the second, and neither one affects what evaluate returns.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.Gravity;
import android.view.ViewConfiguration;

public final class AndOp extends BinaryNode {
    private static int flowState;
    private static int charOffset = 186;
    private static int flowCounter = 1;

    public AndOp(Node leftNode, Node rightNode, AdQualityToken token) {
        super(leftNode, rightNode, token);
    }

    /**
     * Each of the first length characters is shifted by delta and then lowered by charOffset. The
     * array is then rotated left by rotation places and reversed if asked. For example, length 3
     * with rotation 1 turns [a,b,c] into [b,c,a]. Input must hold at least length characters, or
     * the read throws ArrayIndexOutOfBoundsException.
     */
    private static String unscramble(String input, int rotation, int length, boolean reverse, int delta) {
        char[] source = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        // DecodeState's index, current and shift are static fields that ModuloOperator's decoder
        // also uses, so the whole decode must hold DecodeState.lock.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = source[DecodeState.index];
                chars[DecodeState.index] = (char) (DecodeState.current + delta);
                chars[DecodeState.index] -= charOffset;
                DecodeState.index++;
            }
            if (rotation > 0) {
                DecodeState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(copy, DecodeState.shift, chars, 0, length - DecodeState.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        return result;
    }

    @Override
    public final Variant evaluate(Request request, ScriptRuntime context) {
        // && short-circuits: when the left child is false, the right child is never evaluated, and
        // any side effects it has do not happen.
        return new Variant(getLeft().evaluateToEnd(request, context).asBoolean() && getRight().evaluateToEnd(request, context).asBoolean());
    }

    @Override
    public final String getLabel() {
        int step = flowCounter + 81;
        flowState = step % 128;
        String label;
        if (step % 2 != 0) {
            Gravity.getAbsoluteGravity(1, 0);
            label = unscramble("\0\0", 0, 5 / (ViewConfiguration.getFadingEdgeLength() * 66), true,
                    394 >>> (Process.myTid() >> 73));
        } else {
            label = unscramble("\0\0", 1 - Gravity.getAbsoluteGravity(0, 0), 2 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                    false, 224 - (Process.myTid() >> 22));
        }
        // Interning returns the canonical instance, so every call yields the same String object
        // for the same label text.
        String interned = label.intern();
        int exitStep = flowCounter + 125;
        flowState = exitStep % 128;
        if (exitStep % 2 != 0) {
            int fault = 47 / 0;
        }
        return interned;
    }
}
