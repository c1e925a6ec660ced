/*
 * A parser callback that resolves a list of parsed items through its ScriptParser. It accepts the
 * result only when it is a Token or a PairNode; any other node makes the parser raise a parse
 * error. decryptString turns each pair of ints into four chars through sixteen rounds over a copy
 * of the key schedule, keeping its working values in CipherState's static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;

import java.util.List;

final class ObjectEntryParser implements ScriptParser.Callback {
    private static int[] keySchedule = {};
    private static int stateIndex = 1;
    private static int counterA = 0;
    private ScriptParser parser;


    ObjectEntryParser(ScriptParser parser) {
        this.parser = parser;
    }

    private Node evaluateList(List<ParsedItem> items) {
        int tickCounter1 = counterA + 83;
        stateIndex = tickCounter1 % 128;
        Node result;
        if (tickCounter1 % 2 == 0) {
            result = this.parser.resolve(items);
            boolean isToken = result instanceof Token;
            int unused = 77 / 0;
            if (isToken) {
                return result;
            }
        } else {
            result = this.parser.resolve(items);
            if (result instanceof Token) {
                return result;
            }
        }
        if (result instanceof PairNode) {
            return result;
        }

        // Any node that is not a Token or PairNode is reported through the parser, with the node's
        // text appended to the message.
        ScriptParser.throwParseError(this.parser,
                new StringBuilder()
                        .append(decryptString(new int[]{}, 30 - ImageFormat.getBitsPerPixel(0)).intern())
                        .append(result).toString());
        int i = counterA + 41;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return null;
    }

    // Decodes an obfuscated string literal with a 16-round Feistel cipher.
    private static String decryptString(int[] icipher, int n) {
        // CipherState's fields are static and shared by all callers, so the whole decode holds the
        // lock; without it, two threads would overwrite each other's halves and index.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] cipher = new char[icipher.length << 1];
            // Each call works on its own copy of keySchedule, so the static table is never handed
            // to CipherState.schedule.
            int[] rcon = (int[]) keySchedule.clone();
            CipherState.index = 0;
            while (CipherState.index < icipher.length) {
                // Input is read two ints at a time, each split into a high and a low 16-bit char,
                // so the array length is expected to be even.
                block[0] = (char) (icipher[CipherState.index] >> 16);
                block[1] = (char) icipher[CipherState.index];
                block[2] = (char) (icipher[CipherState.index + 1] >> 16);
                block[3] = (char) icipher[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.schedule(rcon);
                // Each of the sixteen rounds mixes a round key into the left half, folds the round
                // function of it into the right half, then swaps the halves.
                for (int n2 = 0; n2 < 16; n2++) {
                    CipherState.left ^= rcon[n2];
                    CipherState.right = CipherState.round(CipherState.left) ^ CipherState.right;
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp;
                }
                // The last round's swap is undone, then the two final schedule words, 16 and 17,
                // are applied to the halves.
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
                // Each pair of input ints fills four output chars starting at twice the input
                // index, which is why the output is twice the input's length.
                cipher[CipherState.index << 1] = block[0];
                cipher[(CipherState.index << 1) + 1] = block[1];
                cipher[(CipherState.index << 1) + 2] = block[2];
                cipher[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            // Only the first n chars are kept: two input ints give four chars, and n of 3 keeps
            // three of them; n may not exceed twice the input length.
            return new String(cipher, 0, n);
        }
    }

    @Override
    public final Object resolve(List items) {

        int tickCounter1 = counterA + 49;
        stateIndex = tickCounter1 % 128;
        if (tickCounter1 % 2 == 0) {
            evaluateList(items);
            throw null;
        }
        Node entry = evaluateList(items);
        int i = counterA + 81;
        stateIndex = i % 128;
        return entry;
    }
}
