/*
 * Assembles the JSON payload for an event from a caller-supplied object plus values read from the
 * DeviceInfo held since construction. buildEventJson starts from a deep copy of the input, puts
 * the provider's name, adds its label when non-empty, and only when isBackground is true adds the
 * start time, provider flags, time zone offset, SDK version, build model and manufacturer, and
 * fields from ExtraInfoWriter and MetricsWriter. Keys are produced at runtime by decodeString and
 * decryptString, each of which serializes its work on shared static state behind a lock. Static
 * counters tempCounter and tempIndex are rewritten as these methods run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseEventSender {
    
    /**
     * Added to n in decodeString to form the length; every call here passes n = -126, so 125 +
     * -126 = -1 and the length is instead read from the table.
     */
    private static int byteOffset = 125;
    /**
     * Cancels the large negative i arguments, so the first key call reads table position
     * 1808072547 + -1808072547 = 0 and the next reads position 6.
     */
    private static int indexBase = 1808072547;
    /**
     * Used by decryptString both when preparing the buffer and as the per-position mask,
     * multiplied by each character's offset.
     */
    private static long xorKey = 8087630086255082120L;
    private static byte[] byteTable = {};
    /**
     * Added to decodeString's x argument to form the first character code of a decoded string.
     */
    private static int keyOffset = -1054739934;
    /**
     * Read by decodeString only when byteTable is null.
     */
    private static short[] shortTable;
/**
 * Handed to ExtraInfoWriter and MetricsWriter when a background event is built.
 */
private Context appContext;

    // Obfuscation counters; some parities lead into a faulting branch.
    private static int tempCounter = 1;

    /**
     * Paired with tempCounter; each update is reduced mod 128, keeping both in 0..127.
     */
    private static int tempIndex;

/**
 * Supplies the name, label and every background field, and is returned by getProvider.
 */
private DeviceInfo provider;
/**
 * Written only when greater than zero, so 0 or a negative value leaves the key out.
 */
private long startTime;


public final DeviceInfo getProvider() {
    int next = tempCounter + 113;
    int current = tempIndex = next % 128;
    DeviceInfo result = provider;
    int following = current + 99;
    tempCounter = following % 128;
    if (following % 2 == 0) {
        int fault = 52 / 0;
    }
    return result;
}


    public BaseEventSender(Context context, DeviceInfo provider, long startTime) {
        this.appContext = context;
        this.provider = provider;
        this.startTime = startTime;
        new RequestBuilder(context);
    }

    public JSONObject buildEventJson(JSONObject info, boolean reattribution, boolean isBackground,
                                    boolean isSDK)
            throws JSONException {
        int entry = tempIndex + 103;
        tempCounter = entry % 128;
        if (entry % 2 == 0) {
            throw null;
        }
        // A null info starts from an empty object; the puts below go to the result of deepCopy
        // rather than to info itself.
        JSONObject data = info == null ? new JSONObject() : info;
        data = JsonUtils.deepCopy(data);
        
        data.put(
            decodeString(-1808072547, (byte) -128, (short) 0, 1054740031, -126).intern(),
                provider.getName());

        String label = provider.getLabel();
        // TextUtils.isEmpty is true for both null and "", so neither kind of label is written.
        if (!TextUtils.isEmpty(label)) {

            int step = tempCounter + 67;
            tempIndex = step % 128;

            data.put(
                decodeString(-1808072541, (byte) 73, (short) 0, 1054740039,
            -126).intern(), label);

            step = tempCounter + 91;
            tempIndex = step % 128;
        }

        if (isBackground) {

            if (startTime > 0) {
                data.put(
                    decodeString(-1808072537, (byte) 115, (short) 0, 1054740042, -126).intern(),
                        startTime);
            }

            data.put(
                decodeString(-1808072533, (byte) 80, (short) 0, 1054740033,
            -126).intern(),
                    provider.isEnabled());
            data.put(
                decodeString(-1808072528, (byte) -44, (short) 0, 1054740034,
            -126).intern(),
                    provider.getDeviceIdType());
            data.put(decryptString("", 0).intern(),
                    provider.getKey());
            data.put(
                decodeString(-1808072525, (byte) -39, (short) 0, 1054740051,
            -126).intern(),
                    provider.isTracking());
            // The cast to double comes before the division, so an offset of 19,800,000 ms divided
            // by 3,600,000 gives 5.5 rather than 5; the raw offset ignores daylight saving.
            data.put(
                decodeString(-1808072523, (byte) -91, (short) 0, 1054740050,
            -126).intern(),
                    (double)
                        Calendar.getInstance().getTimeZone().getRawOffset() / DateUtils.HOUR_IN_MILLIS);
            data.put(
                decodeString(-1808072521, (byte) 38, (short) 0, 1054740050,
            -126).intern(),
                    IronSourceAdQuality.getSDKVersion());
            data.put(decryptString("", 0).intern(),
                    ExtraInfoWriter.collect());

            data.put(decryptString("", 0).intern(),
                    Build.MODEL);
            data.put(
                decodeString(-1808072516, (byte) -9, (short) 0, 1054740043,
            -126).intern(),
                    Build.MANUFACTURER);
            data.put(decryptString("", 0).intern(),
                    decodeString(-1808072504, (byte) 77, (short) 0, 1054740031,
            -126).intern());
            data.put(
                decodeString(-1808072497, (byte) -24, (short) 0, 1054740045,
            -126).intern(),
                    MetricsWriter.collect());
            // These writers take data itself and add their own fields after the keys put above;
            // JSONObject.put replaces an existing key, so a later write of the same key wins.
            ExtraInfoWriter.addTo(appContext, data);
            MetricsWriter.addContextInfo(appContext, data);
            // isSDK reaches the payload only through this call.
            MetricsWriter.addCounters(appContext, data, isSDK);
            MetricsWriter.addTimings(data);
            MetricsWriter.addCounts(data);
            data.put(
                decodeString(-1808072494, (byte) 8, (short) 0, 1054740044,
            -126).intern(), reattribution);
            MetricsWriter.addSizes(appContext, data);
            MetricsWriter.addMemory(data);

            try {
                // A malformed or null extras string throws here; the catch below logs it and the
                // event is still returned without extras, and an empty object is not attached.
                JSONObject extras = new JSONObject(provider.getExtras());
                if (extras.length() > 0) {
                    data.putOpt(decryptString("", 0).intern(),
                            extras);
                }
            } catch (Exception e) {
                Logger.logErrorQuiet(decryptString("", 0).intern(),
                        decryptString("", 0).intern(), e);
            }
        }

        int exit = tempCounter + 73;
        tempIndex = exit % 128;
        if (exit % 2 != 0) {
            throw null;
        }
        return data;
    }

    // Rebuilds an obfuscated string from the static byte or short table.
    private static String decodeString(int i, byte b, short s, int x, int n) {
        // The whole decode holds this lock because pos, keyByte, cur, prev and count are shared
        // statics that concurrent calls would overwrite.
        synchronized (ChainDecoderState.lock) {
            StringBuilder result = new StringBuilder();
            int len = byteOffset + n;

            int adjust = 0;
            if (len == -1) {
                adjust = 1;
            }

            if (adjust != 0) {
                if (byteTable != null) {
                    // The stored length is cast to byte, so it ranges from -128 to 127, and a
                    // length of zero or less yields an empty string.
                    len = (byte) (byteTable[indexBase + i] + byteOffset);
                } else {
                    len = (short) (shortTable[indexBase + i] + byteOffset);
                }
            }

            if (len > 0) {
                // pos starts at the far end of the encoded run and moves backwards through pos--
                // as each character is produced.
                ChainDecoderState.pos = indexBase + i + len - 2 + adjust;
                ChainDecoderState.keyByte = b;
                ChainDecoderState.cur = (char) (keyOffset + x);
                result.append(ChainDecoderState.cur);
                ChainDecoderState.prev = ChainDecoderState.cur;

                ChainDecoderState.count = 1;
                while (ChainDecoderState.count < len) {
                    if (byteTable != null) {
                        // Each character is the previous one plus the XOR of keyByte with the
                        // shifted table entry, a running sum, so one wrong entry shifts every
                        // later character.
                        ChainDecoderState.cur = (char) (ChainDecoderState.prev +
                                (ChainDecoderState.keyByte ^ (byte) (byteTable[ChainDecoderState.pos--] + s)));
                    } else {
                        ChainDecoderState.cur = (char) (ChainDecoderState.prev +
                                (ChainDecoderState.keyByte ^ (short) (shortTable[ChainDecoderState.pos--] + s)));
                    }
                    result.append(ChainDecoderState.cur);
                    ChainDecoderState.prev = ChainDecoderState.cur;
                    ChainDecoderState.count++;
                }
            }

            return result.toString();
        }
    }

    // XOR-decodes an obfuscated string; the first four chars of the prepared buffer act as the key.
    private static String decryptString(String input, int seed) {
        char[] originalChars = input != null ? input.toCharArray() : (char[]) null;
        String result;
        synchronized (DecodeKeys.lock) {
            char[] chars = DecodeKeys.prepare(xorKey, originalChars, seed);

            // The first four characters are the key, so decoding starts at index 4 and the result
            // below leaves those four out.
            DecodeKeys.index = 4;
            while (DecodeKeys.index < chars.length) {
                DecodeKeys.offset = DecodeKeys.index - 4;
                // Each character is XORed with the key character at index % 4 and with offset
                // times xorKey, and the cast to char keeps only the low 16 bits.
                chars[DecodeKeys.index] = (char)
                        (chars[DecodeKeys.index] ^ (long) chars[DecodeKeys.index % 4] ^
                                (long) DecodeKeys.offset * xorKey);
                DecodeKeys.index++;
            }

            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }
}
