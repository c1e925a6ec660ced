/*
 * Equality node that overrides three matching tests from EqualityNode. Strings match on
 * String.equals, an ordering result matches only when it is zero, and objects match only when they
 * are the same reference. getLabel decodes its label with a 16-round pair cipher keyed by the four
 * static key characters, using PairDecoderState's shared fields under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public final class EqualityCheck extends EqualityNode {
    private static int flowCounter = 1;
    private static char key3 = '\u1fe4';
    private static char key2 = '\uc482';
    private static int flowState;
    private static char key1 = '\u960e';
    private static char key0 = '\ufb1d';

    public EqualityCheck(Node left, Node right, AdQualityToken token) {
        super(left, right, token);
    }

    // Block cipher over character pairs, 16 rounds per pair
    private static String decode(String input, int length) {
        char[] source = (char[]) (input != null ? input.toCharArray() : input);
        String result;
        synchronized (PairDecoderState.lock) {
            // Each step reads index and index+1, so the source length must be even. The length
            // argument must not exceed source.length.
            char[] output = new char[source.length];
            PairDecoderState.index = 0;
            char[] block = new char[2];
            while (PairDecoderState.index < source.length) {
                block[0] = source[PairDecoderState.index];
                block[1] = source[PairDecoderState.index + 1];
                // sum restarts at the same value for every pair, so each pair decodes
                // independently of the others.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    // Each round first rebuilds block[1] from block[0] and then rebuilds block[0]
                    // from the new block[1]. Reversing this order would give different characters.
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
            // Only the first length decoded characters are kept, which drops any padding added to
            // make the pair count whole.
            result = new String(output, 0, length);
        }
        return result;
    }

    @Override
    final boolean matchesStrings(String first, String second) {
        int step = flowCounter + 75;
        flowState = step % 128;
        if (step % 2 != 0) {
            first.equals(second);
            ((EqualityCheck) null).baseHashCode();
            throw null;
        }
        // The comparison is case-sensitive, and first must be non-null or a NullPointerException
        // is thrown.
        return first.equals(second);
    }

    @Override
    final boolean matchesOrder(int order) {
        int step = flowCounter + 89;
        int wrapped = step % 128;
        flowState = wrapped;
        int stepParity = step % 2;
        // Only an ordering result of exactly zero counts as equal. For example, a compareTo result
        // of -1 or 1 gives false.
        if (order == 0) {
            wrapped += 9;
            int stored = flowCounter = wrapped % 128;
            int storedParity = wrapped % 2;
            int exitStep = stored + 51;
            flowState = exitStep % 128;
            if (exitStep % 2 != 0) {
                ((EqualityCheck) null).baseHashCode();
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    final boolean matchesObjects(Object first, Object second) {
        int current = flowCounter;
        int step = current + 109;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // This tests reference identity, not equals. Two distinct objects with equal contents do
        // not match here.
        if (first == second) {
            current += 53;
            flowState = current % 128;
            int exitParity = current % 2;
            return true;
        }
        return false;
    }

    @Override
    public final String getLabel() {
        int step = flowCounter + 71;
        flowState = step % 128;
        return decode("",
                step % 2 != 0 ? 2 % View.combineMeasuredStates(1, 0) : 2 - View.combineMeasuredStates(0, 0)).intern();
    }

    /**
     * Returns the identity-style hash from the superclass, bypassing any override in this class.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
