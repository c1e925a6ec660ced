package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends the SDK's requests through AdController. A request sent with sendRequest that gets no answer or a
 * failed status is kept (the latest per URL) until refresh() sends it again; a report is sent once.
 */
final class RequestManager {
    private final AdController controller;
    private final Map<String, JSONObject> failed = new LinkedHashMap<>();

    RequestManager(AdController adController) {
        this.controller = adController;
    }

    void sendRequest(final String url, final JSONObject params) {
        controller.report(url, params, new AdRequest() {
            @Override
            public void onResponse(CachedResponse response) {
                // No response, or any status outside 200 to 299, counts as a failure.
                if (response == null || response.getStatus().getCode() / 100 != 2) {
                    synchronized (RequestManager.this) {
                        // A later failure for the same URL replaces its params but keeps the URL's
                        // first place in the retry order.
                        failed.put(url, params);
                    }
                }
            }
        });
    }

    void refresh() {
        Map<String, JSONObject> retry;
        synchronized (this) {
            // The map is copied and cleared under the lock, so failures during resending are kept
            // for the next refresh rather than lost.
            retry = new LinkedHashMap<>(failed);
            failed.clear();
        }
        for (Map.Entry<String, JSONObject> request : retry.entrySet()) {
            sendRequest(request.getKey(), request.getValue());
        }
    }

    void report(String url, JSONObject payload) {
        // There is no listener, so a failed report is neither kept nor retried.
        controller.report(url, payload, null);
    }
}
