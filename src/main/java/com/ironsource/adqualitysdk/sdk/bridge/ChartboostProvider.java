/*
 * Supplies descriptors for the imported Chartboost class through the AdInfoSource methods. Each
 * string is produced by decode, which runs 16 Feistel-style rounds per pair of chars, keyed by
 * four static chars. The result is then cut to a length that each getter computes. As in the
 * sibling providers, every getter steps the static flowState and flowCounter modulo 128, so call
 * order affects later parities.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;

public final class ChartboostProvider implements AdInfoSource {

    private static int flowState = 0;
    /**
     * The four teaKey chars form the round key. decode mixes teaKey2 and teaKey3 into the second
     * char of each pair, and teaKey0 and teaKey1 into the first.
     */
    private static char teaKey2 = '\u3260';
    private static char teaKey3 = '\u8690';
    private static char teaKey0 = '\u044e';
    private static char teaKey1 = '\uf9b5';
    private static int flowCounter = 1;

    @Override
    public final String getName() {
        int step = flowCounter + 123;
        flowState = step % 128;
        int parity = step % 2;
        int lastIndexOf = 9 - TextUtils.lastIndexOf("", '0', 0, 0);
        String intern = decode("", lastIndexOf).intern();
        int nextStep = flowState + 43;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 57 / 0;
        }
        return intern;
    }

    @Override
    public final Class getTargetClass() {
        // Both updates of flowCounter start from the same saved flowState, so the second
        // assignment replaces the first.
        int state = flowState;
        int step = state + 125;
        flowCounter = step % 128;
        int parity = step % 2;
        Class<Chartboost> cls = Chartboost.class;
        int nextStep = state + 7;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return cls;
    }

    @Override
    public final Descriptor.NamePair getNamePair() {
        Descriptor.NamePair namePair = new Descriptor.NamePair(
                decode("", 20 - TextUtils.lastIndexOf("", '0', 0)).intern(),
                decode(
                        "",
                        (ViewConfiguration.getEdgeSlop() >> 16) + 3
                ).intern()
        );
        int step = flowState + 13;
        flowCounter = step % 128;
        int parity = step % 2;
        return namePair;
    }

    @Override
    public final String getLabel() {
        int step = flowCounter + 33;
        flowState = step % 128;
        int parity = step % 2;
        String str = "";
        // getMaxKeyCode is far below 65536, so the shift yields 0 and the even branch uses length
        // 29. From flowCounter 1, step is 34, which is even, so that branch is the one taken.
        int length = parity != 0 ? 94 << KeyEvent.getMaxKeyCode() + 6 : 29 - (KeyEvent.getMaxKeyCode() >> 16);
        return decode(str, length).intern();
    }

    @Override
    public final BridgeBase getConfig() {
        // Color.alpha returns the top byte of the color, which is 0 here, so the decoded string is
        // cut to 10 chars.
        BridgeBase config = new ColorConfig(
                decode(
                        "",
                        10 - Color.alpha(0)
                ).intern()
        );
        int step = flowState + 67;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 37 / 0;
        }
        return config;
    }

    // TEA-style decryption of each pair of chars, 16 rounds per pair
    private static String decode(String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        // ByteDecodeState.index is a static field, so concurrent decodes must not interleave while
        // it advances.
        synchronized (ByteDecodeState.lock) {
            char[] output = new char[charArray.length];
            ByteDecodeState.index = 0;
            char[] block = new char[2];
            // Input is consumed two chars at a time and index + 1 is always read, so the source
            // needs an even length.
            while (ByteDecodeState.index < charArray.length) {
                block[0] = charArray[ByteDecodeState.index];
                block[1] = charArray[ByteDecodeState.index + 1];
                // sum starts at 58224 and drops by 40503 each round: it is 17721 after the first
                // round and -22782 after the second. It is an int, and only the low 16 bits
                // survive each cast to char.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Each round first recovers the second char from the first char, then recovers
                    // the first char from the updated second char; swapping this order would break
                    // the pairing of the key halves.
                    block[1] = (char)
                            (right - ((left + sum) ^ (((left << 4) + teaKey2) ^ ((left >>> 5) + teaKey3))));
                    block[0] = (char)
                            (left - ((block[1] + sum) ^
                                    ((block[1] << 4) + teaKey0) ^ ((block[1] >>> 5) + teaKey1)));
                    sum -= 40503;
                }
                output[ByteDecodeState.index] = block[0];
                output[ByteDecodeState.index + 1] = block[1];
                ByteDecodeState.index += 2;
            }
            // Only the first i chars are kept. An i larger than the input length throws
            // IndexOutOfBoundsException.
            return new String(output, 0, i);
        }
    }
}
