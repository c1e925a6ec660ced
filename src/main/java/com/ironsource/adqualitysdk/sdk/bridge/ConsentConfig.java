/*
 * Reads a consent setup from a JSONObject: an enabled flag, a debug flag and a consent text that
 * also passes through Encoder.decode. Keys come from the private decode routine, which runs
 * XorCipher.transform with the static decodeKey and a seed. It then XORs each char from position 4
 * on and drops the first four chars. The getters advance two static counters modulo 128 and branch
 * on their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import org.json.JSONObject;

/**
 * Consent configuration read from a JSON object.
 */
public final class ConsentConfig {
    // Branch counters updated by the accessors.
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * Used twice per decode: as input to XorCipher.transform and as the per-position multiplier in
     * the char loop.
     */
    private static long decodeKey = -904804507543099369L;
    private boolean enabled;
    private boolean debug;
    private String consentText;

    public ConsentConfig(final JSONObject json) {
        // Unlike AdQualityCredentials, there is no null check here, so a null json throws
        // NullPointerException. optBoolean gives false for an absent key.
        enabled = json.optBoolean(decode("",
                -ExpandableListView.getPackedPositionChild(0L)).intern());
        debug = json.optBoolean(decode("",
                -TextUtils.indexOf("", '0', 0, 0)).intern());
        consentText = Encoder.decode(json.optString(decode("",
                AndroidCharacter.getMirror('0') - 47).intern()));
    }

    private static String decode(String encoded, int seed) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // XorCipher keeps index and step in static fields, so the lock stops concurrent decodes
        // from sharing them.
        synchronized (XorCipher.lock) {
            char[] decoded = XorCipher.transform(decodeKey, chars, seed);
            XorCipher.index = 4;
            while (XorCipher.index < decoded.length) {
                XorCipher.step = XorCipher.index - 4;
                // Each char from index 4 on is XORed with one of the first four chars (index mod
                // 4) and with step times the key. The char cast keeps the low 16 bits of the long
                // product. For example, index 6 uses decoded[2] and 2*decodeKey.
                decoded[XorCipher.index] = (char) (int) (decoded[XorCipher.index] ^ decoded[XorCipher.index % 4] ^ XorCipher.step * decodeKey);
                XorCipher.index++;
            }
            // The first four chars only supply XOR material, so the result starts after them.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    /**
     * Returns whether you can show the consent dialog.
     *
     * @return consent dialog ({@code true} or {@code false}) status
     */
    public final boolean isEnabled() {
        // From flowCounter 1, next is 122 and even, and base then becomes 92, also even, so the
        // flag is returned.
        int base = flowCounter;
        int next = base + 121;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((ConsentConfig) null).baseHashCode();
            throw null;
        }
        boolean result = this.enabled;
        base += 91;
        flowState = base % 128;
        if (base % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the debug flag.
     *
     * @return debug ({@code true} or {@code false}) status
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public final boolean isDebug() {
        // From flowState 0, next is 103 and odd, and base then becomes 23, also odd, so debug is
        // returned.
        int base = flowState;
        int next = base + 103;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            ((ConsentConfig) null).baseHashCode();
            throw null;
        }
        boolean result = debug;
        base += 23;
        flowCounter = base % 128;
        if (base % 2 == 0) {
            int trap = 25 / 0;
        }
        return result;
    }

    /**
     * Returns the consent text.
     *
     * @return the consent text
     */
    public final String getConsentText() {
        // From flowState 0, flowCounter becomes 69 and after becomes 121. Since 121 is odd, the
        // text is returned.
        int base = flowState;
        int next = base + 69;
        flowCounter = next % 128;
        int parity = next % 2;
        String text = consentText;
        int after = base + 121;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return text;
    }

    /**
     * Returns Object's identity hash, bypassing any override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }

}
