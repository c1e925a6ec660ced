/*
 * Apart from collect, which returns the OS release, each method puts a few values under fixed keys
 * into the caller's JSONObject. Only addCounters keeps state: two static counters, changed under
 * the class lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the device's measures into an event: screen, memory, clocks and counts. The key names are
 * hidden strings: blanked, as the code's own literals are.
 */
final class MetricsWriter {
    private static final String ORIENTATION = "";
    private static final String PACKAGE = "";
    private static final String EVENT_COUNT = "";
    private static final String UPTIME = "";
    private static final String ELAPSED = "";
    private static final String PROCESSORS = "";
    private static final String WIDTH = "";
    private static final String HEIGHT = "";
    private static final String DENSITY = "";
    private static final String MEMORY_FREE = "";
    private static final String MEMORY_TOTAL = "";
    private static final String MEMORY_MAX = "";

    /**
     * Start at zero and are never reset, so they count from the start of the process.
     */
    private static int sdkEvents;
    private static int otherEvents;

    private MetricsWriter() {
    }

    /** The OS release. */
    static String collect() {
        return Build.VERSION.RELEASE;
    }

    static void addContextInfo(Context context, JSONObject data) throws JSONException {
        // Configuration.orientation is an int constant, such as ORIENTATION_PORTRAIT or
        // ORIENTATION_LANDSCAPE.
        data.put(ORIENTATION, context.getResources().getConfiguration().orientation);
        data.put(PACKAGE, context.getPackageName());
    }

    /** Counts the events built, the SDK's own apart from the others, and adds the count of this one's kind. */
    static synchronized void addCounters(Context context, JSONObject data, boolean isSDK) throws JSONException {
        // Pre-increment, so the count includes this event. After two SDK events and one other, a
        // third SDK event writes 3 and a second other event writes 2. The context is not read.
        data.put(EVENT_COUNT, isSDK ? ++sdkEvents : ++otherEvents);
    }

    static void addTimings(JSONObject data) throws JSONException {
        // uptimeMillis stops while the device is in deep sleep, and elapsedRealtime keeps counting
        // through it.
        data.put(UPTIME, SystemClock.uptimeMillis());
        data.put(ELAPSED, SystemClock.elapsedRealtime());
    }

    static void addCounts(JSONObject data) throws JSONException {
        data.put(PROCESSORS, Runtime.getRuntime().availableProcessors());
    }

    static void addSizes(Context context, JSONObject data) throws JSONException {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The sizes are in pixels. density is the scale factor, such as 2.0 where one dp is two
        // pixels.
        data.put(WIDTH, metrics.widthPixels);
        data.put(HEIGHT, metrics.heightPixels);
        data.put(DENSITY, metrics.density);
    }

    static void addMemory(JSONObject data) throws JSONException {
        Runtime runtime = Runtime.getRuntime();
        // Free and total describe the heap as grown so far, and max is the limit it may grow to,
        // all in bytes.
        data.put(MEMORY_FREE, runtime.freeMemory());
        data.put(MEMORY_TOTAL, runtime.totalMemory());
        data.put(MEMORY_MAX, runtime.maxMemory());
    }
}
