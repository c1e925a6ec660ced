/*
 * Holds a name and an integer position and is created only through the static factory create.
 * create returns a token when SdkCore reports ready and null otherwise. toString joins the name, a
 * separator produced by the private decode routine and the position. decode runs the same 16-round
 * Feistel-style block transform shown in AdQualityAd under the shared FeistelCipher lock. create,
 * getPosition and toString advance two static counters modulo 128, whose parity picks the path
 * taken.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

/**
 * Token holding a name and a position.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class AdQualityToken {
    // Branch counters updated by the accessors.
    private static int flowCounter = 1;
    private static int flowState;
    // Cloned on every decode call, so key permutations never persist between calls.
    private static int[] cipherKey = {};
    private String name;
    private int position;

    // Private, so create is the only way to obtain a token.
    private AdQualityToken(final String name, final int position) {
        this.name = name;
        this.position = position;
    }

    /**
     * Creates an AdQualityToken.
     *
     * @param name identifier of the token
     * @param position position given at creation
     * @return the token, or {@code null} when the SDK is not ready
     */
    public static AdQualityToken create(final String name, final int position) {
        // From flowCounter 1, next is 82 and even, so create goes on to check readiness on the
        // SdkCore singleton.
        int next = flowCounter + 81;
        flowState = next % 128;
        if (next % 2 != 0) {
            SdkCore.getInstance().isReady();
            throw null;
        }
        final SdkCore sdkCore = SdkCore.getInstance();
        // When the SDK is not ready, the result is null and no token is built, so callers must
        // check for null.
        if (sdkCore.isReady()) {
            final AdQualityToken token = new AdQualityToken(name, position);
            // From flowCounter 1, after is 14 and even, so the new token is returned.
            int after = flowCounter + 13;
            flowState = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return token;
        } else {
            return null;
        }
    }

    // Pairs of ints become four chars per 64-bit block through 16 rounds and a final whitening
    // with keys 16 and 17. Keys are permuted before and after each block, and the chars are cut to
    // length.
    private static String decode(int[] encoded, int length) {
        String result;
        // The lock guards the static index, left and right fields that every decode call in the
        // package shares.
        synchronized (FeistelCipher.lock) {
            char[] block = new char[4];
            char[] decoded = new char[encoded.length << 1];
            int[] keys = (int[]) cipherKey.clone();
            FeistelCipher.index = 0;
            while (FeistelCipher.index < encoded.length) {
                block[0] = (char) (encoded[FeistelCipher.index] >> 16);
                block[1] = (char) encoded[FeistelCipher.index];
                block[2] = (char) (encoded[FeistelCipher.index + 1] >> 16);
                block[3] = (char) encoded[FeistelCipher.index + 1];
                FeistelCipher.left = (block[0] << 16) + block[1];
                FeistelCipher.right = (block[2] << 16) + block[3];
                FeistelCipher.permuteKeys(keys);
                for (int round = 0; round < 16; round++) {
                    FeistelCipher.right = FeistelCipher.mix(FeistelCipher.left ^= keys[round]) ^ FeistelCipher.right;
                    int swap = FeistelCipher.left;
                    FeistelCipher.left = FeistelCipher.right;
                    FeistelCipher.right = swap;
                }
                int swap = FeistelCipher.left;
                FeistelCipher.left = FeistelCipher.right;
                FeistelCipher.right = swap;
                FeistelCipher.right = swap ^ keys[16];
                FeistelCipher.left ^= keys[17];
                int finalLeft = FeistelCipher.left;
                int finalRight = FeistelCipher.right;
                block[0] = (char) (FeistelCipher.left >>> 16);
                block[1] = (char) FeistelCipher.left;
                block[2] = (char) (FeistelCipher.right >>> 16);
                block[3] = (char) FeistelCipher.right;
                FeistelCipher.permuteKeys(keys);
                decoded[FeistelCipher.index << 1] = block[0];
                decoded[(FeistelCipher.index << 1) + 1] = block[1];
                decoded[(FeistelCipher.index << 1) + 2] = block[2];
                decoded[(FeistelCipher.index << 1) + 3] = block[3];
                FeistelCipher.index += 2;
            }
            result = new String(decoded, 0, length);
        }
        return result;
    }

    /**
     *
     * @return The position of the token.
     */
    public final int getPosition() {
        // From flowCounter 1, flowState becomes 68 and after becomes 177. flowCounter is 177 % 128
        // = 49, and since 177 is odd, the position is returned.
        int next = flowCounter + 67;
        int base = flowState = next % 128;
        int parity = next % 2;
        int value = position;
        int after = base + 109;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return value;
    }

    @Override
    public final String toString() {
        // The length is 1 while the minimum fling velocity is below 65536. The two ints form one
        // block of four chars, and only the first is kept. A null name appears as "null" in the
        // concatenation.
        String text = name + decode(new int[]{773187170, -46814613}, 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern() + position;
        // The counters change only after the text is built, and nothing branches on them here.
        int next = flowState + 3;
        flowCounter = next % 128;
        int parity = next % 2;
        return text;
    }
}
