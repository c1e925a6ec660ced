/*
 * Reads five credential settings (name, title, URL, type and an enabled flag) from a JSONObject
 * and exposes them through getters. A null JSONObject leaves the strings null and enabled false.
 * Each JSON key comes from the private decode routine, which maps input codes through a static
 * char table while holding the shared TableCipher lock. The getters advance two static counters
 * modulo 128, and the parity of each sum picks the path taken.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

/**
 * Credentials configuration read from a JSON object.
 */
public final class AdQualityCredentials {
    // Branch counters updated by the accessors.
    private static int flowCounter = 1;
    /**
     * decode checks useBytes first, then useChars. Nothing in this class changes either flag, so
     * with both true decode takes the byte path.
     */
    private static boolean useChars = true;
    /**
     * Subtracted from every table entry during decode. For example, a table value of 200 gives
     * char 44.
     */
    private static int charOffset = 156;
    private static boolean useBytes = true;
    private static int flowState;
    /**
     * Lookup table for decode. An index outside its bounds throws ArrayIndexOutOfBoundsException,
     * which the catch rethrows unchanged.
     */
    private static char[] charTable = {};
    private String nameValue;
    private String titleValue;
    private String urlValue;
    private String typeValue;
    /**
     * Stays false when the key is absent or the value is not boolean-like, because optBoolean
     * defaults to false.
     */
    private boolean enabled;

    public AdQualityCredentials(final JSONObject json) {
        if (json != null) {
            // The shift is 0 for a double-tap timeout below 65536, so the offset is 127. optString
            // gives an empty string for an absent key, so each string field is non-null once json
            // is non-null.
            nameValue = json.optString(decode((ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, null, null,
                    "").intern());
            titleValue = json.optString(decode((ViewConfiguration.getTapTimeout() >> 16) + 127, null, null,
                    "").intern());
            urlValue = json.optString(decode(127 - Color.alpha(0), null, null, "").intern());
            typeValue = json.optString(decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 127, null, null,
                    "").intern());
            enabled = json.optBoolean(decode(127 - ExpandableListView.getPackedPositionGroup(0L), null, null,
                    "").intern());
        }
    }

    // Decodes from the bytes, the chars or the codes, in that order of preference, via the char table.
    private static String decode(int offset, String chars, int[] codes, String bytes) {
        // String.getBytes(String) declares UnsupportedEncodingException, so any throwable, checked
        // or not, is caught and rethrown through sneakyThrow.
        try {
            byte[] byteValues = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] charValues = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            // TableCipher holds index and length in static fields, so the lock keeps concurrent
            // calls from sharing a loop position.
            synchronized (TableCipher.lock) {
                char[] table = charTable;
                int shift = charOffset;
                if (useBytes) {
                    char[] decoded = new char[TableCipher.length = byteValues.length];
                    TableCipher.index = 0;
                    while (TableCipher.index < TableCipher.length) {
                        // The input is read back to front: output i takes input element
                        // length-1-i. For example, bytes {1,2,3} map to table entries 3+offset,
                        // 2+offset and 1+offset, in that order.
                        decoded[TableCipher.index] = (char) (table[byteValues[TableCipher.length - 1 - TableCipher.index] + offset] - shift);
                        TableCipher.index++;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[TableCipher.length = charValues.length];
                    TableCipher.index = 0;
                    while (TableCipher.index < TableCipher.length) {
                        // Unlike the byte path, the char and code paths subtract offset from each
                        // input value before the table lookup.
                        decoded[TableCipher.index] = (char) (table[charValues[TableCipher.length - 1 - TableCipher.index] - offset] - shift);
                        TableCipher.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[TableCipher.length = codes.length];
                TableCipher.index = 0;
                while (TableCipher.index < TableCipher.length) {
                    decoded[TableCipher.index] = (char) (table[codes[TableCipher.length - 1 - TableCipher.index] - offset] - shift);
                    TableCipher.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * @return {@code true} if the Ad Quality Credentials are enabled, {@code false} otherwise.
     */
    public final boolean isEnabled() {
        // From flowCounter 1, next is 38 and even, so flowState becomes 38. base then becomes 113
        // and is odd, so the flag is returned.
        int next = flowCounter + 37;
        int base = next % 128;
        flowState = base;
        if (next % 2 != 0) {
            throw null;
        }
        boolean result = enabled;
        base += 75;
        flowCounter = base % 128;
        if (base % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * @return The name value of the Ad Quality Credentials.
     */
    public final String getNameValue() {
        // From flowCounter 1, next is 62 and even, so the else branch reads the name. flowCounter
        // ends at 127.
        int next = flowCounter + 61;
        int base = next % 128;
        flowState = base;
        String value;
        if (next % 2 != 0) {
            value = this.nameValue;
            int trap = 17 / 0;
        } else {
            value = this.nameValue;
        }
        base += 65;
        flowCounter = base % 128;
        int parity = base % 2;
        return value;
    }

    /**
     * @return The title value of the Ad Quality Credentials.
     */
    public final String getTitleValue() {
        // From flowCounter 1, next is 76 and even, so titleValue is returned.
        int next = flowCounter + 75;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return titleValue;
    }

    /**
     * @return The type value of the Ad Quality Credentials.
     */
    public final String getTypeValue() {
        // From flowCounter 1, next is 126 and even. base then becomes 245, which is odd, so the
        // value is returned. flowCounter is set to 245 % 128 = 117.
        int next = flowCounter + 125;
        int base = next % 128;
        flowState = base;
        if (next % 2 != 0) {
            ((AdQualityCredentials) null).baseHashCode();
            throw null;
        }
        String value = typeValue;
        base += 119;
        flowCounter = base % 128;
        if (base % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * @return The url value of the Ad Quality Credentials.
     */
    public final String getUrlValue() {
        // From flowCounter 1, flowState becomes 100 and after becomes 103. Since 103 is odd,
        // urlValue is returned.
        int next = flowCounter + 99;
        int base = flowState = next % 128;
        int parity = next % 2;
        String value = urlValue;
        int after = base + 3;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return value;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash, bypassing any override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }

}
