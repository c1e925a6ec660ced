/*
 * Runs after the core's report params have completed a fetch for the holder's key. It asks the
 * core's store for a value under a decoded key and passes the result to a new AdRequestCallback.
 * decode works on the input two chars at a time. It keeps its position in ByteDecodeState, guarded
 * by that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

final class AdRequestTask extends BaseTask {
    private static int state;
    private static int index = 1;
    private static char keyA = '\uc768';
    private static char keyB = '\u59a7';
    private static char keyC = '\u0ce6';
    private static char keyD = '\u4ddf';
    /**
     * This field is package-visible so that AdRequestCallback can reach the holder and the core
     * through it.
     */
    final ConditionalRequestTask outer;

    AdRequestTask(ConditionalRequestTask outer) {
        this.outer = outer;
    }

    // Decodes a string by running pairs of chars through a 16-round block cipher keyed by keyA..keyD.
    private static String decode(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (ByteDecodeState.lock) {
            char[] output = new char[chars.length];
            ByteDecodeState.index = 0;
            char[] pair = new char[2];
            while (ByteDecodeState.index < chars.length) {
                pair[0] = chars[ByteDecodeState.index];
                pair[1] = chars[ByteDecodeState.index + 1];
                // 58224 equals 16 × 40503 reduced mod 65536. Stepping sum down by 40503 each round
                // therefore brings it to 0 modulo 65536 after the 16 rounds, which runs the rounds
                // in reverse order.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // Each round first updates the second char from the first and then the first
                    // from the new second, using all four keys.
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + keyA ^ (first >>> 5) + keyC));
                    pair[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + keyB;
                    pair[0] = (char) (first - ((newSecond >>> 5) + keyD ^ mixed));
                    sum -= 40503;
                }
                output[ByteDecodeState.index] = pair[0];
                output[ByteDecodeState.index + 1] = pair[1];
                ByteDecodeState.index += 2;
            }
            // The output is trimmed to the first i chars.
            result = new String(output, 0, i);
        }
        return result;
    }

    @Override
    public final void execute() {
        // The stored value is delivered to AdRequestCallback.onResult and is not returned here.
        SdkCore.getStore(this.outer.parent.core).fetchAsync(decode("", 14 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), new AdRequestCallback(this));
        int i1 = index + 79;
        state = i1 % 128;
        int i2 = i1 % 2;
    }
}
