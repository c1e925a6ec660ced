/*
 * Node for a named assignment: evaluating it runs the right-hand node to its final value, stores
 * that value in the Request under the left token's value, and returns the same Variant so the
 * assignment also works as an expression. equals and hashCode compare the left token and right
 * node together, treating null on either side as a value. toString joins both sides with a
 * separator. That separator is decoded by a 16-round block routine, which holds CipherState.lock
 * while it uses that class's shared fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

public final class PairNode extends Node {
    private Token left;
    private Node right;
    private static int indexCounter = 1;
    private static int[] keyWords = {};
    private static int counter = 0;

    public PairNode(Token left, Node right, AdQualityToken token) {
        super(token);
        this.left = left;
        this.right = right;
    }

    // Decodes an obfuscated string literal with a 16-round Feistel cipher.
    private static String decryptString(int[] icipher, int n) {
        // Each pair of ints is one 64-bit block: the ints are split into four 16-bit chars and
        // rejoined as left and right halves. The halves go through sixteen rounds that XOR a key
        // word into the left half, mix it into the right and swap. The last swap is then undone,
        // and the halves are XORed with key words 16 and 17. The lock covers CipherState's shared
        // index and halves.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] cipher = new char[icipher.length << 1];
            // Works on a copy, so whatever CipherState.schedule does to it leaves keyWords
            // unchanged for later calls.
            int[] rcon = (int[]) keyWords.clone();
            CipherState.index = 0;
            while (CipherState.index < icipher.length) {
                block[0] = (char) (icipher[CipherState.index] >> 16);
                block[1] = (char) icipher[CipherState.index];
                block[2] = (char) (icipher[CipherState.index + 1] >> 16);
                block[3] = (char) icipher[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.schedule(rcon);
                for (int n2 = 0; n2 < 16; n2++) {
                    CipherState.left ^= rcon[n2];
                    CipherState.right = CipherState.round(CipherState.left) ^ CipherState.right;
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp;
                }
                int temp2 = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = temp2;
                CipherState.right ^= rcon[16];
                CipherState.left ^= rcon[17];
                int n4 = CipherState.left;
                int n5 = CipherState.right;
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.schedule(rcon);
                // Block k, read from ints 2k and 2k+1, fills chars 4k to 4k+3; with index 2 the
                // writes land at 4 through 7. The input needs an even length, since each step also
                // reads index + 1.
                cipher[CipherState.index << 1] = block[0];
                cipher[(CipherState.index << 1) + 1] = block[1];
                cipher[(CipherState.index << 1) + 2] = block[2];
                cipher[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            // Only the first n decoded chars are kept, so n may not exceed twice the input length.
            return new String(cipher, 0, n);
        }
    }

    /**
     * Equal when the other object has exactly this class and both left tokens and right nodes are
     * equal, null matching only null; the right node's own equals decides the last part.
     */
    @Override
    public final boolean equals(Object object) {
        int tickCounter1 = counter + 25;
        indexCounter = tickCounter1 % 128;
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            PairNode other = (PairNode) object;
            Token leftToken = this.left;
            if (leftToken != null ? !leftToken.equals(other.left) : other.left != null) {
                return false;
            }
            Node rightNode = this.right;
            if (rightNode != null) {
                int i = indexCounter + 57;
                counter = i % 128;
                return rightNode.equals(other.right);
            }
            if (other.right == null) {
                int i = counter + 55;
                indexCounter = i % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Combines as 31 times the left hash plus the right hash, with null counting as 0, to match
     * equals: a null left and a right hashing to 5 give 5.
     */
    @Override
    public final int hashCode() {
        Token leftToken = this.left;
        int rightHash = 0;
        int leftHash;
        if (leftToken != null) {
            int tickCounter1 = indexCounter + 79;
            counter = tickCounter1 % 128;
            if (tickCounter1 % 2 != 0) {
                leftToken.hashCode();
                throw null;
            }
            leftHash = leftToken.hashCode();
        } else {
            int tickCounter1 = indexCounter + 99;
            counter = tickCounter1 % 128;
            leftHash = 0;
        }
        int leftPart = leftHash * 31;
        Node rightNode = this.right;
        if (rightNode != null) {
            int i = counter + 119;
            indexCounter = i % 128;
            if (i % 2 == 0) {
                rightHash = rightNode.hashCode();
                int unused = 55 / 0;
            } else {
                rightHash = rightNode.hashCode();
            }
        }
        return leftPart + rightHash;
    }

    @Override
    public final String toString() {
        String s = new StringBuilder().append(this.left)
                .append(decryptString(new int[]{1148618748, -1519591798}, 3 - KeyEvent.normalizeMetaState(0)).intern())
                .append(this.right).toString();
        int i = indexCounter + 49;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return s;
    }

    /**
     * Returns the token whose value evaluate uses as the Request key.
     */
    public final Token getLeft() {
        int current = indexCounter;
        int counter2 = current + 83;
        counter = counter2 % 128;
        if (counter2 % 2 != 0) {
            throw null;
        }
        Token token = this.left;
        current += 123;
        counter = current % 128;
        if (current % 2 != 0) {
            int unused = 78 / 0;
        }
        return token;
    }

    /**
     * The right node is run through evaluateToEnd, so a right side that hands back further nodes
     * is resolved before storing. That call must return a non-null Variant, because its value is
     * read directly. Request.put receives the raw value, not the Variant.
     */
    @Override
    public final Variant evaluate(Request request, ScriptRuntime runtime) {
        Variant rightValue;
        int tickCounter1 = indexCounter + 61;
        counter = tickCounter1 % 128;
        if (tickCounter1 % 2 != 0) {
            rightValue = this.right.evaluateToEnd(request, runtime);
            request.put(this.left.getValue(), rightValue.getValue());
            throw null;
        }
        rightValue = this.right.evaluateToEnd(request, runtime);
        request.put(this.left.getValue(), rightValue.getValue());
        return rightValue;
    }
}
