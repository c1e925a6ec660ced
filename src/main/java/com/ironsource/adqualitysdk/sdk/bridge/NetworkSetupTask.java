/*
 * Sets up one ad network when run. It asks ConfigManager whether the network is enabled for the
 * manager's config key. An enabled network is started through NetworkManager, with a
 * NetworkStartedTask to run after it. A disabled network is recorded in the manager's network map,
 * and the next setup step is scheduled after ConfigManager's delay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class NetworkSetupTask extends BaseTask {
    final NetworkManager manager;
    private List keys;
    final Map data;
    final Context context;
    private String networkName;
    private String appKey;
    final Runnable callback;

    NetworkSetupTask(NetworkManager mgr, String netName, Context ctx,
               String key, List keys, Map data, Runnable cb) {
        this.manager = mgr;
        this.networkName = netName;
        this.context = ctx;
        this.appKey = key;
        this.keys = keys;
        this.data = data;
        this.callback = cb;
    }

    @Override
    public final void execute() {
        // Check if network is enabled in config
        String configKey = NetworkManager.getConfigKey(manager);
        boolean enabled = ConfigManager.getInstance().isNetworkEnabled(this.networkName, configKey);

        if (enabled) {
            NetworkManager.startAdNetwork(manager, this.context, this.appKey,
                    this.networkName, this.keys, new NetworkStartedTask(this));
        } else {
            // A disabled network is still listed: its info object is filled by fillNetworkInfo and
            // put in the network map under its name.
            JSONObject info = new JSONObject();
            NetworkManager.fillNetworkInfo(manager, this.networkName, info);
            Map networkMap = NetworkManager.getNetworkMap(manager);
            networkMap.put(this.networkName, info);
            MainExecutor.schedule(new DisabledNetworkNextSetupTask(this),
                    ConfigManager.getInstance().getDelay());
        }
    }
}
