/*
 * Holds one service's settings parsed from a JSON object: a decoded key and title, an enabled
 * flag, tags, AdQualityAd items, ConsentConfig handlers and ParsedFunction callbacks. Everything
 * is read once in the constructor, with JSON field names produced by decodeString. The lists and
 * maps pass through nonNullList and nonNullMap, so absent JSON arrays or objects become empty
 * collections. The getters return the stored fields themselves, and each one updates the static
 * counters stateCounter and stateIndex.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ServiceConfig {

    private String key;
    private String title;
    private boolean enabled;
    private List<String> tags;
    private List<AdQualityAd> items;
    private Map<String, ConsentConfig> handlers;
    private Map<String, ParsedFunction> callbacks;

    /**
     * name is not stored; it only labels each callback built by Invocable.fromJson. The key passed
     * in and the title read from the JSON both go through Encoder.decode.
     */
    public ServiceConfig(final String name, String key,
            final JSONObject jsonObject) {
        this.key = Encoder.decode(key);
        // The field-name length given to decodeString depends on the upper bits of the platform
        // fading edge length. The other field names below get their lengths the same way from
        // other platform values.
        this.title = Encoder.decode(jsonObject.optString(decodeString("",
                5 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()));
        // optBoolean yields false when the field is missing.
        this.enabled = jsonObject.optBoolean(decodeString("",
                8 - TextUtils.getOffsetBefore("", 0)).intern());
        this.tags = nonNullList(JsonUtils.toList(jsonObject.optJSONArray(decodeString("",
                (byte) KeyEvent.getModifierMetaStateMask() + 8).intern()),
                new JsonUtils.ItemCreator<String>() {
                    @Override
                    public String create(final Object o) {
                        // An array element that is not a String makes this cast throw
                        // ClassCastException.
                        return ((String) o);
                    }
                }));

        this.items = nonNullList(JsonUtils.toList(jsonObject.optJSONArray(decodeString("",
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5).intern()),
                new JsonUtils.ItemCreator<AdQualityAd>() {
                    @Override
                    public AdQualityAd create(final Object o) {
                        final JSONObject jsonObject = (JSONObject) o;
                        // The creator returns null instead of an AdQualityAd for a null element.
                        return jsonObject != null ? new AdQualityAd(jsonObject) : null;
                    }
                }));
        this.handlers = nonNullMap(JsonUtils.toMap(jsonObject.optJSONObject(decodeString("",
                6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()),
                new JsonUtils.EntryItemCreator<ConsentConfig>() {
                    @Override
                    public ConsentConfig create(final Map.Entry<String, Object> entry) {
                        final JSONObject jsonObject = (JSONObject) entry.getValue();
                        // The creator returns null instead of a ConsentConfig for a null value.
                        return jsonObject != null ? new ConsentConfig(jsonObject) : null;
                    }
                }));
        this.callbacks = nonNullMap(JsonUtils.toMap(jsonObject.optJSONObject(decodeString("",
                7 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()),
                new JsonUtils.EntryItemCreator<ParsedFunction>() {
                    @Override
                    public ParsedFunction create(final Map.Entry<String, Object> entry) {
                        // Each callback is built from the service name, its map key and its JSON
                        // value. The value is cast to JSONObject, so a value that is not an object
                        // fails here.
                        return Invocable.fromJson(name, entry.getKey(),
                                (JSONObject) entry.getValue());
                    }
                }));
    }

    /**
     * Returns the key as already decoded by Encoder.decode in the constructor.
     */
    public String getKey() {
        int next = stateIndex + 45;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.key;
    }

    /**
     * Returns the stored map itself, so changes made by a caller are seen by later calls.
     */
    public Map<String, ParsedFunction> getCallbacks() {
        int next = stateCounter + 17;
        int index = stateIndex = next % 128;
        int parity = next % 2;
        Map<String, ParsedFunction> map = this.callbacks;
        int after = index + 85;
        stateCounter = after % 128;
        int parityAfter = after % 2;
        return map;
    }

    /**
     * Returns the handler map keyed by the JSON object's keys. It is never null, since the
     * constructor ran it through nonNullMap.
     */
    public Map<String, ConsentConfig> getHandlers() {
        int current = stateCounter;
        int next = current + 65;
        stateIndex = next % 128;
        int parity = next % 2;
        Map<String, ConsentConfig> map = this.handlers;
        int after = current + 47;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return map;
    }

    /**
     * Returns the stored item list, which may hold null entries for null JSON elements.
     */
    public List<AdQualityAd> getItems() {
        int next = stateCounter + 33;
        stateIndex = next % 128;
        int parity = next % 2;
        List<AdQualityAd> list = this.items;
        if (parity != 0) {
            int fault = 53 / 0;
        }
        return list;
    }

    public List<String> getTags() {
        int next = stateCounter + 33;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            ((ServiceConfig) null).superHashCode();
            throw null;
        }
        return this.tags;
    }

    /**
     * Returns the title as decoded by Encoder.decode.
     */
    public String getTitle() {
        int next = stateCounter + 81;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.title;
    }

    /**
     * Returns false unless the JSON field held true.
     */
    public boolean isEnabled() {
        int current = stateCounter;
        int next = current + 7;
        stateIndex = next % 128;
        int parity = next % 2;
        boolean value = this.enabled;
        int after = current + 73;
        stateIndex = after % 128;
        int parityAfter = after % 2;
        return value;
    }

    /**
     * Replaces a null list with a fresh empty ArrayList, so every list field is non-null after
     * construction. A non-null list is returned as the same instance.
     */
    private static <T> List<T> nonNullList(final List<T> list) {
        int current = stateCounter;
        int next = current + 105;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            ((ServiceConfig) null).superHashCode();
            throw null;
        }
        // The counter arithmetic in this branch only updates stateIndex and stateCounter; the list
        // is returned unchanged.
        if (list != null) {
            current += 119;
            int index = stateIndex = current % 128;
            int parity = current % 2;
            int after = index + 83;
            stateCounter = after % 128;
            int parityAfter = after % 2;
            return list;
        }
        return new ArrayList<T>();
    }

    /**
     * Map counterpart of nonNullList: null becomes a new empty HashMap, and any other map is
     * returned unchanged.
     */
    private static <K, V> Map<K, V> nonNullMap(final Map<K, V> map) {
        int current = stateCounter;
        int next = current + 91;
        stateIndex = next % 128;
        int parity = next % 2;
        if (map != null) {
            current += 87;
            stateIndex = current % 128;
            int parityAfter = current % 2;
            return map;
        }
        return new HashMap<K, V>();
    }

    // Counters driving the obfuscated control flow
    private static int stateCounter = 1;
    private static int stateIndex = 0;

    /**
     * Round keys for this class's decodeString: D and A mix into the second char of each pair, B
     * and C into the first.
     */
    private static char cipherKeyA = '\u5e6a';
    private static char cipherKeyB = '\u9bd1';
    private static char cipherKeyC = '\u44be';
    private static char cipherKeyD = '\u87fc';

    // Decodes an obfuscated string literal with a TEA-style block cipher
    private static String decodeString(final String strEnc, final int keyE) {
        final char[] chars = null == strEnc ? null : strEnc.toCharArray();
        // Holds ByteDecodeState.LOCK because index is a static shared with JsFunctionHandler's
        // decoder.
        synchronized (ByteDecodeState.LOCK) {
            final char[] data = new char[chars.length];
            ByteDecodeState.index = 0;
            final char[] buffer = new char[2];

            // Each step reads two chars, so odd-length input fails at the last index.
            while (ByteDecodeState.index < chars.length) {
                buffer[0] = chars[ByteDecodeState.index];
                buffer[1] = chars[ByteDecodeState.index + 1];
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    buffer[1] -= ((((buffer[0]) << 4) + cipherKeyD)
                            ^ (buffer[0] + sum)
                            ^ (((buffer[0]) >>> 5) + cipherKeyA));
                    buffer[0] -= ((((buffer[1]) << 4) + cipherKeyB)
                            ^ (buffer[1] + sum)
                            ^ (((buffer[1]) >>> 5) + cipherKeyC));
                    // sum goes 58224, then 17721, and so on. Added to a char, the mix is truncated
                    // back to 16 bits on assignment.
                    sum -= 40503;
                }
                data[ByteDecodeState.index++] = buffer[0];
                data[ByteDecodeState.index++] = buffer[1];
            }
            final String decoded;
            // The String constructor throws when keyE exceeds the decoded length.
            decoded = new String(data, 0, keyE);
            return decoded;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
