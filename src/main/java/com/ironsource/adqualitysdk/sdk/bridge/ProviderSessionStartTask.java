/*
 * Starts one network's session. It builds an EventDispatcher from the context, the key it was
 * given and the bridge. It then passes that dispatcher, with the token, name, ad info and bridge,
 * to NetworkManager.startSession.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class ProviderSessionStartTask extends BaseTask {
    private NetworkManager manager;
    private BridgeBase bridge;
    private Context context;
    private BaseTask next;
    private String appKey;
    private String token;
    private String name;
    private AdInfoSource info;

    ProviderSessionStartTask(NetworkManager mgr, Context ctx, String key,
                BridgeBase b, String tk, String netName,
                AdInfoSource ai, BaseTask cb) {
        this.manager = mgr;
        this.context = ctx;
        this.appKey = key;
        this.bridge = b;
        this.token = tk;
        this.name = netName;
        this.info = ai;
        this.next = cb;
    }

    @Override
    public final void execute() {
        EventDispatcher dispatcher = NetworkManager.createDispatcher(
                manager, this.context, this.appKey, this.bridge);
        // The next task is handed on to startSession rather than run here, so whatever follows
        // depends on startSession.
        NetworkManager.startSession(manager, this.context, this.token, this.name,
                this.info, dispatcher, true, this.bridge, this.next);
    }
}
