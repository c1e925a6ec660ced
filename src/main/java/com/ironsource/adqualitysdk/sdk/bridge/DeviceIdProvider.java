/*
 * Returns a per-device identifier: it first reads a value from the system secure settings and,
 * when that lookup returns null, logs a warning and falls back to a random UUID kept in
 * app-private shared preferences, so later calls read back the same value. Every setting name,
 * preference name and log text is produced at runtime by decode, a pair-wise grid lookup over the
 * shared alphabet that runs under a lock. The static counters flowState and flowStep are advanced
 * modulo 128 in the logging and fallback paths and pick some branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.UUID;

public final class DeviceIdProvider {
    /**
     * The lookup goes through the application context's content resolver. The result is null only
     * when the setting is absent, and then the stored UUID takes its place.
     */
    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decode((ViewConfiguration.getScrollBarSize() >> 8) + 10, (byte)(75 - KeyEvent.keyCodeFromString("")), "").intern());
        // Only a null result triggers the fallback. An empty but non-null setting is returned as
        // it is.
        if (deviceId == null) {
            int next = flowStep + 5;
            flowState = next % 128;
            int parity = next % 2;
            logWarning(decode(33 - (ViewConfiguration.getTouchSlop() >> 8), (byte)(113 - AndroidCharacter.getMirror('0')), "").intern(), decode(46 - (ViewConfiguration.getLongPressTimeout() >> 16), (byte)(108 - (android.os.Process.myTid() >> 22)), "").intern());
            // The fallback value is generated once and persisted, so repeated calls on the same
            // install return the same UUID.
            deviceId = loadOrCreateUuid(context);
            int after = flowState + 53;
            flowStep = after % 128;
            if (after % 2 != 0) {
                int quotient = 2 / 3;
            }
        }

        return deviceId;
    }

    /**
     * Forwards to Logger.debug. The counter arithmetic around the call does not touch the tag or
     * the message.
     */
    public static void logDebug(String tag, String message) {
        int next = flowStep + 25;
        flowState = next % 128;
        int parity = next % 2;
        Logger.debug(tag, message);
        int after = flowState + 9;
        flowStep = after % 128;
        if (after % 2 != 0) {
            int quotient = 83 / 0;
        }
    }

    /**
     * Forwards to Logger.error. In this class it is called only from the fallback path of
     * getDeviceId.
     */
    private static void logWarning(String tag, String message) {
        int next = flowState + 101;
        flowStep = next % 128;
        int parity = next % 2;
        Logger.error(tag, message);
        if (parity != 0) {
            throw null;
        }
        int after = flowStep + 97;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    private static String loadOrCreateUuid(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app. A stored value
        // that is null or empty counts as absent.
        SharedPreferences preferences = context.getSharedPreferences(decode(ExpandableListView.getPackedPositionType(0L) + 11, (byte)(android.os.Process.getGidForName("") + 54), "").intern(), 0);
        String uuid = preferences.getString(decode(18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (byte)(44 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "").intern(), null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            // commit() writes the new UUID synchronously before it is returned, so the next call
            // reads it back instead of generating another.
            preferences.edit().putString(decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 18, (byte)(44 - Color.argb(0, 0, 0, 0)), "").intern(), uuid).commit();
            int next = flowStep + 7;
            flowState = next % 128;
            int parity = next % 2;
        }

        int next = flowStep + 43;
        flowState = next % 128;
        int parity = next % 2;
        return uuid;
    }

    // Decodes an obfuscated string by looking up character pairs in a square grid.
    private static String decode(int length, byte offset, String encoded) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // All intermediate values live in static DecoderState fields. The whole decode therefore
        // runs under DecoderState.lock, which keeps concurrent callers from overwriting each
        // other's pair state.
        synchronized (DecoderState.lock) {
            char[] dictionary = alphabet;
            char size = modulus;

            char[] result = new char[length];
            // For an odd length, the last character is decoded alone by subtracting offset, and
            // length drops by one so that the pair loop sees an even count. With length 5, index 4
            // is set first, then pairs 0-1 and 2-3 are decoded.
            if (length % 2 != 0) {
                result[--length] = (char) (source[length] - offset);
            }
            if (length > 1) {
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    DecoderState.first = source[DecoderState.index];
                    DecoderState.second = source[DecoderState.index + 1];
                    // A pair of identical characters skips the grid and has each character shifted
                    // down by offset instead.
                    if (DecoderState.first == DecoderState.second) {
                        result[DecoderState.index] = (char) (DecoderState.first - offset);
                        result[DecoderState.index + 1] = (char) (DecoderState.second - offset);
                    } else {
                        // Each character value maps to a cell of a size-by-size grid. With size 6,
                        // the value 14 gives row 14/6 = 2 and column 14%6 = 2.
                        DecoderState.row1 = DecoderState.first / size;
                        DecoderState.col1 = DecoderState.first % size;
                        DecoderState.row2 = DecoderState.second / size;
                        DecoderState.col2 = DecoderState.second % size;

                        if (DecoderState.col1 == DecoderState.col2) {
                            // if column is the same 'shift' letter to upper (circularly)
                            DecoderState.row1 = (DecoderState.row1 + size - 1) % size;
                            DecoderState.row2 = (DecoderState.row2 + size - 1) % size;
                            int pos1 = DecoderState.row1 * size + DecoderState.col1;
                            int pos2 = DecoderState.row2 * size + DecoderState.col2;
                            result[DecoderState.index] = dictionary[pos1];
                            result[DecoderState.index + 1] = dictionary[pos2];

                        } else if (DecoderState.row1 == DecoderState.row2) {
                            // if row is the same 'shift' letter to left (circularly)
                            DecoderState.col1 = (DecoderState.col1 + size - 1) % size;
                            DecoderState.col2 = (DecoderState.col2 + size - 1) % size;

                            int pos1 = DecoderState.row1 * size + DecoderState.col1;
                            int pos2 = DecoderState.row2 * size + DecoderState.col2;
                            result[DecoderState.index] = dictionary[pos1];
                            result[DecoderState.index + 1] = dictionary[pos2];

                        } else {

                            // if neither row nor column match, swap the columns
                            int pos1 = DecoderState.row1 * size + DecoderState.col2;
                            int pos2 = DecoderState.row2 * size + DecoderState.col1;
                            result[DecoderState.index] = dictionary[pos1];
                            result[DecoderState.index + 1] = dictionary[pos2];
                        }
                    }
                    // Advances by a whole pair. The even length set above keeps index+1 inside the
                    // source array.
                    DecoderState.index += 2;
                }
            }

            return new String(result);
        }
    }

    /**
     * Grid contents stored row by row and indexed as row*modulus+col.
     */
    private static char[] alphabet;
    /**
     * Side length of the grid, used as the divisor for both row and column.
     */
    private static char modulus;
    // Control-flow counters that steer the branches above.
    private static int flowState;
    private static int flowStep;

    static {
        alphabet = new char[]{};

        modulus = 6;
        flowState = 1;

    }
}
