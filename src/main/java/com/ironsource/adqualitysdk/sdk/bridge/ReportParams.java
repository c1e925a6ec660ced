package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The params the SDK's requests carry: base params loaded from the store, extra params reported by the
 * SDK's parts (a name and its list of values). JsonBuilder merges both into a request.
 */
public final class ReportParams {
    private final Dispatcher store;
    private final JSONObject baseParams = new JSONObject();
    private final JSONObject extraParams = new JSONObject();

    ReportParams(Dispatcher dispatcher) {
        this.store = dispatcher;
    }

    /** Reads the value stored under {@code key} into the base params on the store's thread, then runs the task. */
    final void fetchAd(final String key, final Runnable task) {
        store.fetchAsync(key, new Dispatcher.ResultListener() {
            @Override
            public void onResult(String value) {
                // A null or empty stored value leaves the base params unchanged, but the task runs
                // either way.
                if (!TextUtils.isEmpty(value)) {
                    put(baseParams, key, value);
                }
                task.run();
            }
        });
    }

    /** Keeps the values under {@code name} in the extra params, replacing what was there. */
    public final void report(String name, List<?> values) {
        // The list is turned into a JSON array at call time, so later changes to the list are not
        // seen.
        put(extraParams, name, new JSONArray(values));
    }

    public final JSONObject getBaseParams() {
        return copy(baseParams);
    }

    public final JSONObject getExtraParams() {
        return copy(extraParams);
    }

    /**
     * Writes and copies share this object's lock, so a copy never sees a params object halfway
     * through a write.
     */
    private synchronized void put(JSONObject params, String name, Object value) {
        try {
            params.put(name, value);
        } catch (JSONException e) {
            // a null name is not kept
        }
    }

    private synchronized JSONObject copy(JSONObject params) {
        try {
            // Copying through the text form gives callers their own object. A parse failure yields
            // an empty object instead.
            return new JSONObject(params.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
