/*
 * Parses an ad description from a JSONObject into six fields (name, type, extras object, tag list,
 * title and description) and exposes them through getters with no setters. Each JSON key is built
 * at run time by the private decode routine, which runs a 16-round Feistel-style transform over an
 * int array while holding the shared FeistelCipher lock. The name, type, title and description
 * strings also pass through Encoder.decode before they are stored. The getters share two static
 * counters, flowCounter and flowState, which each call advances modulo 128, and the parity of each
 * sum picks the path taken.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Ad information read from a JSON object.
 */
public final class AdQualityAd {
    // Branch counters updated by the accessors.
    private static int flowCounter = 1;
    /**
     * Second static counter, starting at 0. The getters rewrite it alongside flowCounter, so the
     * path any getter takes depends on which getters ran before it.
     */
    private static int flowState;
    /**
     * Key schedule for decode. It is cloned on each call, so the permutations done inside decode
     * never alter this array.
     */
    private static int[] cipherKey = {};
    /**
     * Stays UNKNOWN when the JSON type value is absent or empty.
     */
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private String adName;
    private JSONObject extras;
    private List<String> tags;
    private String title;
    private String description;

    public AdQualityAd(final JSONObject json) {
        // The shift yields 0 for any scroll delay below 65536, so the length argument is 4.
        // optString gives an empty string rather than null for an absent key, and that is what
        // Encoder.decode receives.
        adName = Encoder.decode(json.optString(decode(new int[]{},
                4 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern()));
        final String type = Encoder.decode(json.optString(decode(new int[]{},
                AndroidCharacter.getMirror('0') - 42).intern()));
        // The type is parsed only when present. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException out of the constructor.
        if (!TextUtils.isEmpty(type)) {
            adType = ISAdQualityAdType.fromInt(Integer.parseInt(type));
        }
        // optJSONObject leaves extras null when the key is missing or holds a non-object value.
        extras = json.optJSONObject(decode(new int[]{},
                TextUtils.getOffsetAfter("", 0) + 6).intern());
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // After boot the signum of elapsedRealtime is 1, which makes the length argument 10. The
        // empty ArrayList is the fallback list handed to JsonUtils.optStringList.
        tags = JsonUtils.optStringList(json, decode(new int[]{}, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9).intern(),
                new ArrayList());
        title = Encoder.decode(json.optString(decode(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 11).intern()));
        description = Encoder.decode(json.optString(decode(new int[]{}, 13 - ExpandableListView.getPackedPositionChild(0L)).intern()));
    }

    private static String decode(int[] encoded, int length) {
        String result;
        // FeistelCipher keeps index, left and right in static fields, so the whole transform must
        // hold its lock. Without it, two threads decoding at once would overwrite each other's
        // state.
        synchronized (FeistelCipher.lock) {
            char[] block = new char[4];
            // Each int carries two chars, so n ints give 2n chars. The result is cut to length at
            // the end.
            char[] decoded = new char[encoded.length << 1];
            int[] keys = (int[]) cipherKey.clone();
            FeistelCipher.index = 0;
            while (FeistelCipher.index < encoded.length) {
                // Two consecutive ints form one 64-bit block, and the high and low 16 bits of each
                // become four chars. For example, 0x00410042 yields chars 0x0041 and 0x0042.
                block[0] = (char) (encoded[FeistelCipher.index] >> 16);
                block[1] = (char) encoded[FeistelCipher.index];
                block[2] = (char) (encoded[FeistelCipher.index + 1] >> 16);
                block[3] = (char) encoded[FeistelCipher.index + 1];
                FeistelCipher.left = (block[0] << 16) + block[1];
                FeistelCipher.right = (block[2] << 16) + block[3];
                // Keys are permuted before and after every block, so each block sees a different
                // key order.
                FeistelCipher.permuteKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with the round key, mixes it into the right
                    // half, then swaps the two halves.
                    FeistelCipher.right = FeistelCipher.mix(FeistelCipher.left ^= keys[round]) ^ FeistelCipher.right;
                    int swap = FeistelCipher.left;
                    FeistelCipher.left = FeistelCipher.right;
                    FeistelCipher.right = swap;
                }
                // This undoes the last round's swap, then whitens the halves with keys 16 and 17,
                // so the key array needs at least 18 entries.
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
                // Block output lands at char offset 2*index. This lines up because index advances
                // by 2 per block.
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
     * Returns the description of the advertisement.
     */
    @SuppressWarnings("unused")
    public final String getDescription() {
        // With flowState at its initial 0, next is 65 and odd, so the getter goes on. flowCounter
        // becomes 65, then base becomes 78 and is even, so the value is returned.
        int next = flowState + 65;
        int base = next % 128;
        flowCounter = base;
        if (next % 2 == 0) {
            throw null;
        }
        String value = description;
        base += 13;
        flowState = base % 128;
        if (base % 2 != 0) {
            int trap = 67 / 0;
        }
        return value;
    }

    /**
     * Returns extra information about the ad.
     */
    @SuppressWarnings("unused")
    public final JSONObject getExtras() {
        // With flowCounter at its initial 1, next is 112 and even, so extras is returned and
        // flowState becomes 112.
        int next = flowCounter + 111;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return extras;
    }

    /**
     * Returns the type of the ad.
     */
    public final ISAdQualityAdType getAdType() {
        // From flowCounter 1, flowState becomes 44 and then 98. Since 98 is even, the type is
        // returned.
        int base = flowCounter;
        int next = base + 43;
        flowState = next % 128;
        int parity = next % 2;
        ISAdQualityAdType type = adType;
        int after = base + 97;
        flowState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return type;
    }

    /**
     * Returns the title of the advertisement.
     */
    public final String getTitle() {
        // From flowState 0, next is 45 and odd, so the title is read. flowCounter ends at 23.
        int base = flowState;
        int next = base + 45;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            ((AdQualityAd) null).baseHashCode();
            throw null;
        }
        String value = title;
        base += 23;
        flowCounter = base % 128;
        int parity = base % 2;
        return value;
    }

    /**
     * Returns the name of the ad.
     */
    public final String getAdName() {
        // This getter has no branch, so it returns adName whatever the counters hold. Only
        // flowState is updated.
        int base = flowCounter;
        int next = base + 69;
        flowState = next % 128;
        int parity = next % 2;
        String value = adName;
        int after = base + 29;
        flowState = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * Returns the tags of the ad.
     */
    public final List<String> getTags() {
        // From flowState 0, flowCounter becomes 51 and after becomes 70. Since 70 is even, the
        // list is returned.
        int next = flowState + 51;
        int base = flowCounter = next % 128;
        int parity = next % 2;
        List<String> list = tags;
        int after = base + 19;
        flowState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return list;
    }

    /**
     * Returns Object's identity hash, bypassing any override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }

}
