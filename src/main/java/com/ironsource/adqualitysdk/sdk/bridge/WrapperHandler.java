/*
 * Holds one Node and evaluates it to the end, returning an empty Variant when no node is held.
 * Subclasses such as ReturnNode reuse evaluate and toString through super and reach the node via
 * getWrapped. equals compares only the wrapped node and the exact runtime class, so a subclass
 * instance never equals a plain WrapperHandler holding the same node.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public class WrapperHandler extends BaseHandler {
    private static int[] roundKeys = {};
    private Node wrapped;

    public WrapperHandler(Node wrapped) {
        this.wrapped = wrapped;
    }

    // Feistel-decodes an obfuscated string literal packed into ints
    private static String decode(int[] data, int length) {
        String result;
        synchronized (FeistelState.lock) {
            char[] block = new char[4];
            char[] decoded = new char[data.length << 1];
            // Working on a clone keeps any change swapKeyOrder makes out of the static roundKeys
            // array.
            int[] keys = roundKeys.clone();
            FeistelState.index = 0;
            // Each pass consumes two ints and writes four chars, so data needs an even length and
            // length may be at most twice data.length.
            while (FeistelState.index < data.length) {
                block[0] = (char) (data[FeistelState.index] >> 16);
                block[1] = (char) data[FeistelState.index];
                block[2] = (char) (data[FeistelState.index + 1] >> 16);
                block[3] = (char) data[FeistelState.index + 1];
                // Each int is split into high and low 16-bit halves and rejoined, giving the
                // 32-bit left and right halves of the block.
                FeistelState.left = (block[0] << 16) + block[1];
                FeistelState.right = (block[2] << 16) + block[3];
                FeistelState.swapKeyOrder(keys);
                for (int round = 0; round < 16; round++) {
                    FeistelState.right = FeistelState.feistel(FeistelState.left ^= keys[round]) ^ FeistelState.right;
                    int tmp = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = tmp;
                }
                // The loop's final swap is undone here before the last two keys are XORed in.
                int tmp = FeistelState.left;
                FeistelState.left = FeistelState.right;
                FeistelState.right = tmp;
                FeistelState.right = tmp ^ keys[16];
                FeistelState.left ^= keys[17];
                block[0] = (char) (FeistelState.left >>> 16);
                block[1] = (char) FeistelState.left;
                block[2] = (char) (FeistelState.right >>> 16);
                block[3] = (char) FeistelState.right;
                FeistelState.swapKeyOrder(keys);
                decoded[FeistelState.index << 1] = block[0];
                decoded[(FeistelState.index << 1) + 1] = block[1];
                decoded[(FeistelState.index << 1) + 2] = block[2];
                decoded[(FeistelState.index << 1) + 3] = block[3];
                FeistelState.index += 2;
            }
            result = new String(decoded, 0, length);
        }
        return result;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WrapperHandler other = (WrapperHandler) obj;
        Node node = this.wrapped;
        return node != null ? node.equals(other.wrapped) : other.wrapped == null;
    }

    @Override // java.lang.Object
    public int hashCode() {
        Node node = this.wrapped;
        if (node != null) {
            return node.hashCode();
        }
        return 0;
    }

    @Override // java.lang.Object
    public String toString() {
        // Both branches decode the same two ints; the wrapped node's text comes first when
        // present.
        if (this.wrapped == null) {
            return decode(new int[]{-1357560315, -1808395011}, 1 - View.getDefaultSize(0, 0)).intern();
        }
        return "" + this.wrapped + decode(new int[]{-1357560315, -1808395011}, View.MeasureSpec.makeMeasureSpec(0, 0) + 1).intern();
    }

    /**
     * Package-private accessor so subclasses can test whether a node is held.
     */
    final Node getWrapped() {
        return this.wrapped;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseHandler
    public Variant evaluate(Request request, ScriptRuntime runtime) {
        Node node = this.wrapped;
        if (node != null) {
            // With no node, evaluation yields Variant(null) instead of throwing.
            return node.evaluateToEnd(request, runtime);
        }
        return new Variant(null);
    }
}
