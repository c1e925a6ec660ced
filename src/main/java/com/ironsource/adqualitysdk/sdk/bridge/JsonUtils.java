/*
 * Provides helpers for org.json trees: shallow merging of one object into another, copying by
 * serializing to text and parsing again, cutting long strings down in place through nested objects
 * and arrays, building a four-field event object, and turning arrays and objects into Java lists
 * and maps. The list and map conversions all end in mapArray or the factory-taking toMap, with
 * small factory interfaces deciding how each element or entry becomes a value. The truncation
 * helpers recurse through one another, and truncateValue picks the branch by the runtime type of
 * each value. Log tags, log messages, event keys and the truncation suffix all come from
 * decodeString, which serializes its work on a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    /**
     * Merge two JSON objects - add properties from 'mergedJson' to 'destJson'
     *
     * @param destJson base json to which 'mergedJson' should be merged to
     * @param mergedJson json object to be merged
     */
    public static void merge(JSONObject destJson, JSONObject mergedJson) {
        // Without cleaning, a stripped key arriving from either object is kept.
        mergeInto(destJson, mergedJson, false);
    }

    /**
     * Keys of mergedJson overwrite same-named keys in destJson, and keys found only in destJson
     * stay. A null on either side makes the call do nothing.
     */
    public static void mergeInto(JSONObject destJson, JSONObject mergedJson, boolean isClean) {
        if (destJson == null || mergedJson == null) {
            return;
        }

        Iterator<String> keys = mergedJson.keys();
        while (keys.hasNext()) {
            try {
                String key = keys.next();
                // put rejects values it cannot store, such as a non-finite number, with
                // JSONException; only that key is skipped and the loop goes on.
                destJson.put(key, mergedJson.opt(key));
            } catch (JSONException e) {
                // values that cannot be stored are skipped
            }
        }

        // Removal runs after the merge, so the stripped key is gone even when mergedJson carried
        // it.
        if (isClean) {
            destJson.remove(JsonKeys.STRIPPED_KEY);
        }
    }

    /**
     * deep copy a JSONObject via string
     *
     * @return a copy of the JSON
     */
    public static JSONObject deepCopy(JSONObject json) {
        // Same as copyStripped without removal, so the stripped key survives the copy.
        return copyStripped(json, false);
    }

    /**
     * Always returns a non-null object: a null input, or text that fails to parse back, yields an
     * empty JSONObject. The result is rebuilt from serialized text, so it shares no JSON
     * containers with the input.
     */
    public static JSONObject copyStripped(JSONObject json, boolean strip) {
        JSONObject retVal = null;
        if (json != null) {
            try {
                retVal = new JSONObject(json.toString());
                if (strip) {
                    // With strip set, only the copy loses the key; the input object is untouched.
                    retVal.remove(JsonKeys.STRIPPED_KEY);
                }
            } catch (JSONException e) {
                retVal = new JSONObject();
            }
        } else {
            retVal = new JSONObject();
        }
        return retVal;
    }

    /**
     * truncate JSONObject string fields
     */
    public static void truncateStrings(JSONObject jsonObject, int maxLength, List<String> blackList) {
        // names() is null for an object with no keys, so an empty object returns at once.
        JSONArray names = jsonObject.names();
        if (names == null) {
            return;
        }
        try {
            for (int i = 0; i < names.length(); ++i) {
                String name = names.optString(i);
                if (blackList != null && blackList.contains(name)) {
                    continue;
                }
                truncateField(jsonObject, name, maxLength);
            }
        } catch (JSONException e) {
            long uptimeMillis = SystemClock.uptimeMillis();
            String tag = decodeString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 8,
                    (byte) (84 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "").intern();
            float complexToFloat = TypedValue.complexToFloat(0);
            Logger.logErrorQuiet(tag, decodeString(21 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (byte) (14 - Drawable.resolveOpacity(0, 0)), "").intern(), e);
        }
    }

    /**
     * Walks each index in order; nested arrays and objects are recursed into, and strings are
     * replaced at the same index.
     */
    private static void truncateArray(JSONArray array, int maxLength) throws JSONException {
        for (int i = 0; i < array.length(); ++i) {
            truncateArrayItem(array, i, maxLength);
        }
    }

    /**
     * Nested objects get no blacklist, so every key inside them is truncated.
     */
    private static void truncateObject(JSONObject object, int maxLength) {
        truncateStrings(object, maxLength, null);
    }

    /**
     * Returns a string only for String input, giving the text to store back. Objects and arrays
     * are changed in place and give null, as do numbers, booleans and other values, which tells
     * callers to leave the slot alone. Example: with maxLength 5, "abcdefgh" becomes "abcde"
     * followed by the suffix, while "abc" comes back unchanged.
     */
    private static String truncateValue(Object value, int maxLength) throws JSONException {
        if (value instanceof JSONObject) {
            truncateObject((JSONObject) value, maxLength);
        } else if (value instanceof JSONArray) {
            truncateArray((JSONArray) value, maxLength);
        } else if (value instanceof String) {
            String text = (String) value;
            return text.length() > maxLength ? (text.substring(0, maxLength) +
                    decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 14,
                            (byte) (View.MeasureSpec.getMode(0) + 50), "").intern()) : text;
        }
        return null;
    }

    private static void truncateField(JSONObject jsonObject, String key, int maxLength) throws JSONException {
        Object value = jsonObject.opt(key);
        String newValue = truncateValue(value, maxLength);
        if (newValue != null) {
            // Putting null into a JSONObject removes the key, so an empty string field disappears
            // from the object rather than staying as "".
            if (newValue.equals("")) {
                //handle truncateStrings for empty strings
                newValue = null;
            }
            jsonObject.put(key, newValue);
        }
    }

    private static void truncateArrayItem(JSONArray array, int index, int maxLength) throws JSONException {
        // Unlike truncateField there is no empty-string check, so an empty string stays in the
        // array as an empty string.
        Object value = array.opt(index);
        String newValue = truncateValue(value, maxLength);
        if (newValue != null) {
            array.put(index, newValue);
        }
    }

    /**
     * Falls back to defaultValue only when the key is missing or its value is not a JSON array; an
     * empty array gives an empty list, not the default.
     */
    public static List<String> optStringList(JSONObject json, String key, List<String> defaultValue) {
        List<String> result = defaultValue;
        JSONArray array = json.optJSONArray(key);
        if (array != null) {
            result = toStringList(array);
        }
        return result;
    }

    /**
     * Elements are taken as stored in the array and cast, not converted to text.
     */
    public static List<String> toStringList(JSONArray array) {
        return array == null ? null : toList(array);
    }

    /**
     * Makes four put calls in either branch. A start time of 0 or more stores the four arguments,
     * while a negative start time stores -1 in all four puts and ignores the other arguments; for
     * example, startTimeMs -1 yields every field -1.
     */
    public static JSONObject buildEventJson(int firstValue, int secondValue, long startTimeMs, long endTimeMs) {
        JSONObject retVal = new JSONObject();
        try {
            // The test is greater than -1, so a start time of 0 counts as valid and takes this
            // branch.
            if (startTimeMs > -1) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                retVal.put(decodeString(1 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 32),
                        "").intern(), firstValue);
                retVal.put(decodeString(1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (byte) (54 - TextUtils.lastIndexOf("", '0', 0, 0)), "").intern(), secondValue);
                retVal.put(decodeString(1 - TextUtils.indexOf("", "", 0),
                        (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 77), "").intern(), startTimeMs);
                retVal.put(decodeString(Color.alpha(0) + 1,
                        (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 23), "").intern(), endTimeMs);
            } else {
                retVal.put(decodeString(1 - Color.blue(0),
                        (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 33), "").intern(), -1);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                retVal.put(decodeString(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1,
                        (byte) (55 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "").intern(), -1);
                retVal.put(decodeString(1 - Color.argb(0, 0, 0, 0),
                        (byte) (77 - (ViewConfiguration.getLongPressTimeout() >> 16)), "").intern(), -1);
                retVal.put(decodeString(AndroidCharacter.getMirror('0') - 47,
                        (byte) (23 - View.getDefaultSize(0, 0)), "").intern(), -1);
            }
        } catch (JSONException e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            String tag = decodeString(9 - (ViewConfiguration.getEdgeSlop() >> 16),
                    (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 84), "").intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Logger.logErrorQuiet(tag, decodeString(30 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 29), "").intern(), e);
        }
        return retVal;
    }

    /**
     * Each element is cast to T unchecked, so a wrong T only shows up when the caller reads an
     * item; items keep array order.
     */
    public static <T> List<T> toList(JSONArray jsonArray) {
        return mapArray(jsonArray, new ElementFactory<T>() {
            @Override
            public T readItem(JSONArray array, int index) {
                return (T) array.opt(index);
            }
        });
    }

    public static Map<String, String> toStringMap(JSONObject jsonObject) {
        return toMap(jsonObject, new ObjectFactory<String>() {

            @Override
            public String readValue(JSONObject json, String key) {
                // Non-string values such as numbers come back in their string form.
                return json.optString(key, null);
            }
        });
    }

    /** Makes an item of a list from a JSON array's value. */
    public interface ItemCreator<T> {
        T create(Object value);
    }

    /** Makes a map's value from a JSON object's entry. */
    public interface EntryItemCreator<T> {
        T create(Map.Entry<String, Object> entry);
    }

    /** The array's values made into items; a null item is left out, a null array gives null. */
    public static <T> List<T> toList(JSONArray jsonArray, final ItemCreator<T> creator) {
        return mapArray(jsonArray, new ElementFactory<T>() {
            @Override
            public T readItem(JSONArray array, int index) {
                return creator.create(array.opt(index));
            }
        });
    }

    /** The object's entries made into values under their keys; a null object gives null. */
    public static <T> Map<String, T> toMap(JSONObject jsonObject, final EntryItemCreator<T> creator) {
        return toMap(jsonObject, new ObjectFactory<T>() {
            @Override
            public T readValue(JSONObject json, String key) {
                // Each key is paired with its raw value in a fresh entry, so the creator sees the
                // value as stored in the object.
                return creator.create(new java.util.AbstractMap.SimpleEntry<String, Object>(key, json.opt(key)));
            }
        });
    }

    /**
     * A null json gives null rather than an empty map. Every key gets an entry, even when the
     * factory returns null, since HashMap accepts null values; key order is not kept.
     */
    public static <T> Map<String, T> toMap(JSONObject json,
                                           ObjectFactory<T> factory) {
        if (json != null) {
            Map<String, T> result = new HashMap<String, T>();
            for (Iterator<String> keys = json.keys(); keys.hasNext();) {
                String key = keys.next();
                T value = factory.readValue(json, key);
                result.put(key, value);
            }
            return result;
        }
        return null;
    }

    /**
     * A null array gives null. Items for which the factory returns null are dropped, so the list
     * can be shorter than the array and list positions need not match array indices; the remaining
     * items keep array order.
     */
    public static <T> List<T> mapArray(JSONArray jsonArray,
                                       ElementFactory<T> factory) {
        if (jsonArray != null) {
            List<T> result = new ArrayList<T>();
            for (int i = 0; i < jsonArray.length(); i++) {
                T value = factory.readItem(jsonArray, i);
                if (value != null) {
                    result.add(value);
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Turns one named entry of a JSON object into a map value; toMap calls it once per key.
     */
    public interface ObjectFactory<T> {
        T readValue(JSONObject json, String key);
    }

    /**
     * Turns the element at one index into a list item; a null result makes mapArray skip that
     * index.
     */
    public interface ElementFactory<T> {
        T readItem(JSONArray jsonArray, int index);
    }

    /**
     * The matrix is indexed as a grid with row times modulus plus column, and modulus is used as
     * both the row and the column count.
     */
    private static char modulus3x3 = 6;
    private static char[] characterMatrix0 = {};

    // Decodes an obfuscated string pair by pair over a character matrix
    private static String decodeString(int length, byte offset, String encoded) {
        char[] cs = encoded != null ? encoded.toCharArray() : null;
        // The PairDecoder fields are shared scratch space for the loop, so the whole decode holds
        // its lock to keep concurrent calls from overwriting each other's position and values.
        synchronized (PairDecoder.lock) {
            char[] characterMatrix = characterMatrix0;
            char modulus = modulus3x3;
            char[] result = new char[length];
            // For an odd length the last character is handled alone by subtracting offset, and the
            // pair loop then covers only the even-length prefix.
            if (length % 2 != 0) {
                --length;
                result[length] = (char) (cs[length] - offset);
            }
            if (length > 1) {
                for (PairDecoder.index = 0; PairDecoder.index < length; PairDecoder.index += 2) {
                    PairDecoder.s20 = cs[PairDecoder.index];
                    PairDecoder.s21 = cs[PairDecoder.index + 1];
                    // A pair of identical characters skips the matrix; each is shifted down by
                    // offset.
                    if (PairDecoder.s20 == PairDecoder.s21) {
                        result[PairDecoder.index] = (char) (PairDecoder.s20 - offset);
                        result[PairDecoder.index + 1] = (char) (PairDecoder.s21 - offset);
                    } else {
                        // Each character is split into a row (quotient) and column (remainder)
                        // over modulus; with modulus 6, code 14 gives row 2, column 2 and code 20
                        // gives row 3, column 2.
                        PairDecoder.s10 = PairDecoder.s20 / modulus;
                        PairDecoder.s00 = PairDecoder.s20 % modulus;
                        PairDecoder.s11 = PairDecoder.s21 / modulus;
                        PairDecoder.s01 = PairDecoder.s21 % modulus;
                        // Same column: both rows step back one with wraparound, so row 0 becomes
                        // modulus - 1; the pair 14 and 20 moves to rows 1 and 2 and reads indices
                        // 8 and 14.
                        if (PairDecoder.s00 == PairDecoder.s01) {
                            PairDecoder.s10 = (PairDecoder.s10 + modulus - 1) % modulus;
                            PairDecoder.s11 = (PairDecoder.s11 + modulus - 1) % modulus;
                            int firstIndex = PairDecoder.s10 * modulus + PairDecoder.s00;
                            int secondIndex = PairDecoder.s11 * modulus + PairDecoder.s01;
                            result[PairDecoder.index] = characterMatrix[firstIndex];
                            result[PairDecoder.index + 1] = characterMatrix[secondIndex];
                        } else if (PairDecoder.s10 == PairDecoder.s11) {
                            PairDecoder.s00 = (PairDecoder.s00 + modulus - 1) % modulus;
                            PairDecoder.s01 = (PairDecoder.s01 + modulus - 1) % modulus;
                            int firstIndex = PairDecoder.s10 * modulus + PairDecoder.s00;
                            int secondIndex = PairDecoder.s11 * modulus + PairDecoder.s01;
                            result[PairDecoder.index] = characterMatrix[firstIndex];
                            result[PairDecoder.index + 1] = characterMatrix[secondIndex];
                        } else {
                            int firstIndex = PairDecoder.s10 * modulus + PairDecoder.s01;
                            int secondIndex = PairDecoder.s11 * modulus + PairDecoder.s00;
                            result[PairDecoder.index] = characterMatrix[firstIndex];
                            result[PairDecoder.index + 1] = characterMatrix[secondIndex];
                        }
                    }
                }
            }
            return new String(result);
        }
    }
}
