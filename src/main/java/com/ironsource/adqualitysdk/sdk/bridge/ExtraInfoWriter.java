package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the OS level and the app's version into an event. The key names are hidden strings: blanked,
 * as the code's own literals are.
 */
final class ExtraInfoWriter {
    private static final String APP_VERSION = "";

    private ExtraInfoWriter() {
    }

    /** The OS API level. */
    static int collect() {
        // The running device's level, not the app's target level.
        return Build.VERSION.SDK_INT;
    }

    /** Adds the app's version name, when the package manager knows it. */
    static void addTo(Context context, JSONObject data) throws JSONException {
        // putOpt skips a null version name, so the key is then absent rather than null.
        data.putOpt(APP_VERSION, new AppInfo(context).getVersionName());
    }
}
