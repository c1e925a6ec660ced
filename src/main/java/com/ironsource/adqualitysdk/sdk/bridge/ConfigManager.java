package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The remote config: kept here once it came, and told to what waits on it. Its shape is this code's own:
 * ENABLED switches the SDK's loads, DELAY spaces the networks' setup (ms), and a section under the app key
 * maps a network's name to whether it runs.
 */
final class ConfigManager {
    private static final String ENABLED = "enabled";
    private static final String DELAY = "delay";
    private static ConfigManager instance;

    private final List<Callback> waiting = new ArrayList<>();
    private JSONObject config;
    private TimeSource timeSource = new TimeSource(0L, 0L, 0L);
    private boolean ready;

    private ConfigManager() {
    }

    static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * Asks url for the config over AdController: the answer is kept in the store under url and becomes the
     * config. With no answer or a failed status, the config kept from an earlier answer does.
     */
    final void load(final Dispatcher store, AdController controller, final String url) {
        final long sent = Clock.getElapsedTime();
        controller.report(url, new JSONObject(), new AdRequest() {
            @Override
            public void onResponse(CachedResponse response) {
                long now = Clock.getElapsedTime();
                try {
                    // Any 2xx status counts as success: 204 / 100 == 2.
                    if (response != null && response.getStatus().getCode() / 100 == 2) {
                        store.put(url, response.getBody());
                        // The last argument is half the round trip: sent at 1000 ms and answered
                        // at 1400 ms gives 200.
                        onConfig(response.getJson(), new TimeSource(response.getTimestamp(), now, (now - sent) / 2));
                    } else {
                        // A failed or missing answer falls back to the body stored by an earlier
                        // success. With none stored, the config stays as it was and waiters keep
                        // waiting.
                        String kept = store.get(url);
                        if (kept != null) {
                            onConfig(new JSONObject(kept), new TimeSource(0L, now, 0L));
                        }
                    }
                } catch (JSONException e) {
                    // A kept body that no longer parses is reported, not thrown, so the response
                    // callback never fails.
                    ErrorReporter.report(ConfigManager.class.getSimpleName(), url, e);
                }
            }
        });
    }

    /** Runs the callback on the main thread once the config is ready: at once if it is. */
    final void runWhenReady(Callback callback) {
        // The check and the add share the lock with onConfig. A callback is either in the list
        // onConfig copies or sees ready, so none is lost or run twice.
        synchronized (this) {
            if (!ready) {
                waiting.add(callback);
                return;
            }
        }
        // Released outside the lock, so the post never happens while holding this object's
        // monitor.
        release(callback);
    }

    /** The config came: it is kept, applied, and what waited on it runs. */
    final void onConfig(JSONObject json, TimeSource time) {
        List<Callback> released;
        synchronized (this) {
            config = json;
            timeSource = time;
            ready = true;
            // Copies and clears under the lock, then releases outside it. A second onConfig does
            // not rerun callbacks already released.
            released = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Callback callback : released) {
            release(callback);
        }
    }

    private static void release(final Callback callback) {
        MainExecutor.post(new SafeRunnable() {
            @Override
            public void execute() {
                callback.onReady();
            }
        });
    }

    final synchronized boolean isReady() {
        return ready;
    }

    /** Whether what waits was released: what comes later runs at once instead of waiting. */
    final synchronized boolean isBlocked() {
        return ready;
    }

    final synchronized boolean isEnabled() {
        // A missing config counts as disabled; a config without the key counts as enabled.
        return config != null && config.optBoolean(ENABLED, true);
    }

    final synchronized JSONObject getSettings() {
        return config;
    }

    /** A network runs while the SDK is enabled, unless the section under key turns it off. */
    final synchronized boolean isNetworkEnabled(String networkName, String key) {
        if (!isEnabled()) {
            return false;
        }
        // config is non-null here because isEnabled returned true. A null key or a missing section
        // leaves every network on.
        JSONObject section = key != null ? config.optJSONObject(key) : null;
        // A network absent from the section also runs; only an explicit false turns it off.
        return section == null || section.optBoolean(networkName, true);
    }

    /** The config's debug switch and sampling rate (SdkFunctions): their keys are hidden strings, blanked. */
    private static final String DEBUG = "";
    private static final String SAMPLING_RATE = "";

    final synchronized boolean isDebugMode() {
        return config != null && config.optBoolean(DEBUG, false);
    }

    final synchronized double getSamplingRate() {
        return config != null ? config.optDouble(SAMPLING_RATE, 1d) : 1d;
    }

    final synchronized long getDelay() {
        // No config or no key means no delay, 0 ms.
        return config != null ? config.optLong(DELAY, 0L) : 0L;
    }

    final synchronized TimeSource getTimeSource() {
        return timeSource;
    }
}
