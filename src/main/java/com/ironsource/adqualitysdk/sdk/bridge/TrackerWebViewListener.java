/*
 * Routes WebView callbacks into a WebViewSession. onUrlLoaded checks loaded URLs against the
 * session's key prefixes and passes matches to sendUrlEvent, which builds a JSON event and ends in
 * the session's onStop. onPageEvent wraps a page result in nested JSON for onPause. onPageChanged
 * and onScriptMessage refresh the session's view, and onScriptMessage also dispatches "route?json"
 * URLs to collectInfo, onStop or ErrorReporter. Keys and routes come from two static decoders
 * whose cursor state sits in shared holder classes under their locks, and every instance shares
 * all static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class TrackerWebViewListener implements WebViewListener {
    // Selects which input form decryptTable reads.
    private static boolean useByteCodes = true;
    // Rolling counters; their parity decides the guarded failure paths below.
    private static int flowState;
    private static int flowSeed = 1;
    private static int tableOffset = 63;
    private static boolean useCharCodes = true;
    /**
     * Only its low 16 bits matter in decryptXor, because each XOR result is cast to char.
     */
    private static long xorKey = 1615823597880928729L;
    private static char[] charTable = {};
    /**
     * Session that receives every event built here; it is set once by the constructor and read by
     * every callback.
     */
    private WebViewSession tracker;

    TrackerWebViewListener(WebViewSession tracker) {
        this.tracker = tracker;
    }

    // XOR-decodes an embedded string.
    private static String decryptXor(String encoded, int step) {
        // A null input gives a null array, and reading its length then throws
        // NullPointerException, so callers must pass a non-null string.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The cursor and step are static fields of XorCipherState, so the lock keeps concurrent
        // decodes from overwriting each other's index partway through the loop.
        synchronized (XorCipherState.lock) {
            XorCipherState.step = step;
            char[] output = new char[input.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < input.length) {
                // Each output char is input[i] XOR (i * step) XOR xorKey, so the same input
                // character decodes differently at different positions.
                output[XorCipherState.index] = (char) (int) (input[XorCipherState.index] ^ XorCipherState.index * XorCipherState.step ^ xorKey);
                XorCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    private void sendUrlEvent(WebView webView, String url, boolean value) {
        JSONObject json = new JSONObject();

        try {
            // The event carries the loaded URL, a decoded constant and the WebView's original URL.
            // The boolean flag is added only when true, so readers must treat its absence as
            // false.
            json.put(ConstantStrings.text18, url);
            json.put(ConstantStrings.text13, decryptXor("", 30211 - View.resolveSizeAndState(0, 0, 0)).intern());
            json.put(ConstantStrings.text7, webView.getOriginalUrl());
            if (value) {
                int next = flowState + 125;
                flowSeed = next % 128;
                json.put(ConstantStrings.text8, true);
            }
        } catch (JSONException e) {
            // On a JSON failure the error is logged, yet the partly filled object still goes to
            // onStop. The return skips the later onStop, so exactly one event is sent per call.
            Logger.logDebug(decryptXor("", (int)(ExpandableListView.getPackedPositionType(0L) + 59611L)).intern(),
                    new StringBuilder().append(decryptTable((int[])null, (String)null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16), "").intern()).append(e.getLocalizedMessage()).toString());
            this.tracker.onStop(json, webView, this.tracker.getPrimaryConfig(), this.tracker.buildInfo(webView));
            return;
        }

        int next = flowState + 111;
        flowSeed = next % 128;
        this.tracker.onStop(json, webView, this.tracker.getPrimaryConfig(), this.tracker.buildInfo(webView));
    }

    // Maps encoded codes back to front through the character table.
    private static String decryptTable(int[] codes, String chars, int shift, String bytes) {
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (TableCipherState.lock) {
                char[] table = charTable;
                int offset = tableOffset;
                // Three input forms are tried in order: bytes when useByteCodes is set, chars when
                // useCharCodes is set, otherwise the int array. Only the chosen argument has to be
                // non-null.
                if (useByteCodes) {
                    char[] output = new char[TableCipherState.length = byteCodes.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        // Codes are read from last to first, so output[0] comes from the final
                        // input code. Byte codes have shift added to form the table index, while
                        // char and int codes have it subtracted; tableOffset is then taken off the
                        // table entry.
                        output[TableCipherState.index] = (char) (table[byteCodes[TableCipherState.length - 1 - TableCipherState.index] + shift] - offset);
                        TableCipherState.index++;
                    }
                    return new String(output);
                }
                if (useCharCodes) {
                    char[] output = new char[TableCipherState.length = charCodes.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        output[TableCipherState.index] = (char) (table[charCodes[TableCipherState.length - 1 - TableCipherState.index] - shift] - offset);
                        TableCipherState.index++;
                    }
                    return new String(output);
                }
                char[] output = new char[TableCipherState.length = codes.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length) {
                    output[TableCipherState.index] = (char) (table[codes[TableCipherState.length - 1 - TableCipherState.index] - shift] - offset);
                    TableCipherState.index++;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            // A checked exception from decoding, such as one from getBytes, leaves through
            // sneakyThrow without a throws clause on this method.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onUrlLoaded(WebView webView, String url, boolean value) {
        int next = flowSeed + 115;
        flowState = next % 128;
        if (WebViewSession.isDeferred(this.tracker)) {
            int guard = flowState + 1;
            flowSeed = guard % 128;
            if (guard % 2 == 0) {
                ((TrackerWebViewListener) null).superHashCode();
                throw null;
            }

            // When no keys are configured, every URL produces an event.
            if (this.tracker.keys == null || this.tracker.keys.isEmpty()) {
                this.sendUrlEvent(webView, url, value);
                return;
            }

            // Keys act as URL prefixes, and the loop returns at the first match, so a URL yields
            // at most one event even if several keys match. With key "abc", the URL "abc/page" is
            // sent and "xyz/page" is dropped.
            Iterator iterator = this.tracker.keys.iterator();

            while(iterator.hasNext()) {
                String key = (String)iterator.next();
                if (url.startsWith(key)) {
                    this.sendUrlEvent(webView, url, value);
                    return;
                }
            }
        }

        int guard = flowState + 111;
        flowSeed = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onPageEvent(WebView webView, String result) {
        try {
            // The session receives {text9: {text10: result, text11: text12}}, with this listener
            // passed as the third argument.
            JSONObject payload = new JSONObject();
            payload.put(ConstantStrings.text10, result);
            payload.put(ConstantStrings.text11, ConstantStrings.text12);
            JSONObject data = new JSONObject();
            data.put(ConstantStrings.text9, payload);
            this.tracker.onPause(data, webView, this, this.tracker.buildInfo(webView));
        } catch (Exception e) {
            ErrorReporter.report(decryptXor("", (int)(-16717605 - Color.rgb(0, 0, 0))).intern(), decryptTable((int[])null, (String)null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0), "").intern(), e, false);
            return;
        }

        int next = flowSeed + 97;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((TrackerWebViewListener) null).superHashCode();
            throw null;
        }
    }

    @Override
    public final void onPageChanged(WebView view) {
        int next = flowSeed + 1;
        flowState = next % 128;
        WebViewSession.updateViewOf(this.tracker, view);
        int after = flowState + 67;
        flowSeed = after % 128;
    }

    @Override
    public final void onScriptMessage(WebView view, String message, String url) {
        // 63 is the character '?'. The text before it names the route, and the text after it is
        // parsed as JSON. A URL with no '?' makes indexOf return -1, and substring(0, -1) then
        // throws, so script URLs must contain one. For example, "route?{"a":1}" gives the route
        // "route" and the JSON text {"a":1}.
        String postTrimmed = url.substring(0, url.indexOf(63));
        String jsonStrFromUrl = url.substring(url.indexOf(63) + 1);
        // Routes are compared against decoded constants in order, and only the first match runs.
        // An unknown route does nothing.
        if (postTrimmed.equals(decryptXor("", 6659 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
            WebViewSession.updateViewOf(this.tracker, view);
        } else if (postTrimmed.equals(decryptTable((int[])null, (String)null, ImageFormat.getBitsPerPixel(0) + 128, "").intern())) {
            JSONObject dspConfigJson = WebViewSession.parseJsonOf(jsonStrFromUrl);
            this.tracker.collectInfo(dspConfigJson, view, this.tracker.buildInfo(view));
        } else if (postTrimmed.equals(decryptXor("", 20592 - TextUtils.indexOf("", '0')).intern())) {
            JSONObject dspConfigJson = WebViewSession.parseJsonOf(jsonStrFromUrl);
            // Uses the four-argument onStop overload, which adds the session's primary config.
            this.tracker.onStop(dspConfigJson, view, this.tracker.getPrimaryConfig(), this.tracker.buildInfo(view));
            int next = flowSeed + 83;
            flowState = next % 128;
            if (next % 2 != 0) {
                int crash = 88 / 0;
            }
        } else if (postTrimmed.equals(decryptXor("", 61331 - TextUtils.indexOf("", "")).intern())) {
            JSONObject dspConfigJson = WebViewSession.parseJsonOf(jsonStrFromUrl);
            // Removes EventKeys.text6 before the three-argument onStop, so that field never
            // reaches the session on this route.
            dspConfigJson.remove(EventKeys.text6);
            this.tracker.onStop(dspConfigJson, view, this.tracker.buildInfo(view));
        } else if (postTrimmed.equals(decryptTable((int[])null, (String)null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern())) {
            int next = flowSeed + 51;
            flowState = next % 128;
            JSONObject dspConfigJson = WebViewSession.parseJsonOf(jsonStrFromUrl);
            long uptimeMillis = SystemClock.uptimeMillis();
            // optString returns an empty string for absent keys, so a partial message still
            // reaches ErrorReporter with blank details instead of failing.
            String firstDetail = dspConfigJson.optString(decryptXor("", 30242 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern());
            String secondDetail = dspConfigJson.optString(decryptTable((int[])null, (String)null, 127 - (ViewConfiguration.getTouchSlop() >> 8), "").intern());
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            String thirdDetail = dspConfigJson.optString(decryptXor("", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4463).intern());
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.reportWithDetail(firstDetail, secondDetail, thirdDetail, dspConfigJson.optString(decryptTable((int[])null, (String)null, 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), "").intern()));
            int after = flowSeed + 3;
            flowState = after % 128;
        }

    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred T is not checked at runtime, so the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hash through super, so any hashCode override in this class
     * is bypassed.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
