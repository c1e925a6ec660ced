package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Loads a descriptor's content from its URL. A load that gets no answer waits in a ResolveListener for the
 * network to change and is tried again; an answer is kept in the loader's store under the key.
 */
final class ResolveTask extends BaseTask {
    final AdLoader loader;
    private final String url;
    private final Descriptor descriptor;
    private final String key;
    private final AdCallback callback;

    ResolveTask(AdLoader adLoader, String toFetch, Descriptor desc, String storeKey, AdCallback adCallback) {
        this.loader = adLoader;
        this.url = toFetch;
        this.descriptor = desc;
        this.key = storeKey;
        this.callback = adCallback;
    }

    @Override
    public final void execute() {
        loader.controller.report(url, new JSONObject(), new AdRequest() {
            @Override
            public void onResponse(CachedResponse response) {
                if (response == null) {
                    // Without a response, the ResolveListener holds this task so that it can be
                    // run again when the network changes.
                    loader.controller.getStorage().addListener(new ResolveListener(ResolveTask.this, descriptor, callback));
                } else if (response.getStatus().getCode() / 100 == 2) {
                    // The body is stored before the callback runs, so the callback can already
                    // find it in the store.
                    loader.fetcher.put(key, response.getBody());
                    if (callback != null) {
                        callback.onLoaded(response.getBody());
                    }
                }
            }
        });
    }
}
