/*
 * Builds the parameter object for a report: flag and id entries whose keys come from decodeString,
 * then the report's base and extra parameters merged in. A JSONException while putting those
 * entries is logged quietly and does not stop the merges. The static counter and index fields are
 * rewritten on each call; in the initialized-device branch, their parity picks which of two keys
 * is written.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBuilder {
    private static int counter = 1;
    private static long decodeKey = 4384859908365812025L;
    private static int index;

    /**
     * hasUuid adds a true flag, an initialized deviceInfo adds another, and pubId comes last, so a
     * failed earlier put also skips the pubId entry.
     */
    public static JSONObject buildParams(String pubId, ReportParams reportParams, boolean hasUuid, DeviceInfo deviceInfo) {
        JSONObject params = new JSONObject();
        try {
            if (hasUuid) {
                params.put(decodeString("", 1 - TextUtils.indexOf("", "", 0, 0)).intern(), true);
            }
            if (deviceInfo.isInitialized()) {
                int i = index + 71;
                counter = i % 128;
                params.put(i % 2 == 0
                        ? decodeString("", -TextUtils.indexOf("", '1', 0)).intern()
                        : decodeString("", -TextUtils.indexOf("", '0', 0)).intern(), true);
            }
            params.put(decodeString("", ((ViewConfiguration.getEdgeSlop() >> 16) + 1)).intern(), pubId);
        } catch (JSONException e) {
            Logger.logErrorQuiet(decodeString("", (1 - View.getDefaultSize(0, 0))).intern(), decodeString("", (1 - KeyEvent.normalizeMetaState(0))).intern(), e);
        }
        // Runs outside the try, so base and then extra params are merged even when one of the puts
        // above failed.
        JsonUtils.merge(params, reportParams.getBaseParams());
        JsonUtils.merge(params, reportParams.getExtraParams());
        index = (counter + 31) % 128;
        return params;
    }

    // Decodes an obfuscated string constant with this class's key.
    private static String decodeString(String str, int i) {
        char[] cArr = (char[]) (str != null ? str.toCharArray() : str);
        // Holds DecodeKeys.lock because position and offset are shared static fields used as the
        // loop index, and both decodeString methods shown write to them.
        synchronized (DecodeKeys.lock) {
            char[] decoded = DecodeKeys.decode(decodeKey, cArr, i);
            char[] cArr2 = decoded;
            DecodeKeys.position = 4;
            while (DecodeKeys.position < decoded.length) {
                DecodeKeys.offset = DecodeKeys.position - 4;
                cArr2[DecodeKeys.position] = (char) (int) (decoded[DecodeKeys.position] ^ decoded[DecodeKeys.position % 4] ^ DecodeKeys.offset * decodeKey);
                DecodeKeys.position++;
            }
            // The first four decoded chars serve only as a repeating mask for the rest and are
            // left out of the returned string.
            return new String(cArr2, 4, decoded.length - 4);
        }
    }
}
