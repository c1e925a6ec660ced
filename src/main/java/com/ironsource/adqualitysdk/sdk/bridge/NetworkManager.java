package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the init steps as tasks: init (ManagerInitTask, RegistryInitTask), setup of each network in turn
 * (SetupStartTask, NetworkSetupTask), the remote config's ready (SetupStartTask's callback), the start of each
 * network's provider (ProviderRegisterTask, UnsupportedNetworkCheckTask) and ready (SetupCompleteTask, ReadyCheckTask), which the
 * init listener hears.
 */
final class NetworkManager {
    private final ISAdQualityInitListener listener;
    private final List<AdInfoSource> networks;
    private final Map<String, JSONObject> networkMap = new HashMap<>();
    private final Map<String, String> statusMap = new HashMap<>();
    private String appKey;
    private JSONObject settings;
    private NetworkRegistry registry;
    private boolean running;
    private boolean reported;

    /**
     * @param initListener hears the outcome (SdkCore's SdkInitForwarder)
     * @param providers the network providers to start
     */
    NetworkManager(ISAdQualityInitListener initListener, List<AdInfoSource> providers) {
        this.listener = initListener;
        this.networks = providers;
    }

    final ISAdQualityInitListener getListener() {
        return listener;
    }

    /** Posts the first step; each step posts the next. */
    final void start(Context ctx, String key) {
        // Providers are grouped by name, and LinkedHashMap keeps the networks in first-seen order,
        // so setup runs in that order.
        Map<String, List<AdInfoSource>> data = new LinkedHashMap<>();
        for (AdInfoSource network : networks) {
            List<AdInfoSource> providers = data.get(network.getName());
            if (providers == null) {
                providers = new ArrayList<>();
                data.put(network.getName(), providers);
            }
            providers.add(network);
        }
        // The init and the setup callback share one data map, and runSetup empties it as it goes.
        MainExecutor.post(new ManagerInitTask(this, ctx, key, data, new SetupStartTask(this, ctx, data)));
    }

    /** Init: the setup runs once the manager has its registry. */
    static void performInit(NetworkManager manager, Context ctx, String key, Map data, Runnable callback) {
        manager.appKey = key;
        // Running stays true until handleReady, and the ready check reads it through isReady.
        manager.running = true;
        Clock.post(new RegistryInitTask(manager, callback, ctx));
    }

    static void initContext(NetworkManager manager, Context ctx) {
        // The context is not read, and each call replaces the registry with a new one.
        manager.registry = new NetworkRegistry();
    }

    static void applyConfig(NetworkManager manager, JSONObject config) {
        // Replaces any earlier config, so later section lookups read this one.
        manager.settings = config;
    }

    /** Sets up the next network left in data; with none left, runs the callback. */
    static void runSetup(NetworkManager manager, Context ctx, Map data, Runnable callback) {
        Iterator<Map.Entry> entries = data.entrySet().iterator();
        if (!entries.hasNext()) {
            // With no networks left, or none at all, the callback runs at once.
            callback.run();
            return;
        }
        Map.Entry next = entries.next();
        // The entry leaves the map before its setup is posted, so a later call moves on to the
        // next network.
        entries.remove();
        MainExecutor.post(new NetworkSetupTask(manager, (String) next.getKey(), ctx, manager.appKey,
                (List) next.getValue(), data, callback));
    }

    /** The config's section for the networks of this app. */
    static String getConfigKey(NetworkManager manager) {
        return manager.appKey;
    }

    /** Starts each provider of the network; the last one's start runs next. */
    static void startAdNetwork(NetworkManager manager, Context ctx, String key, String networkName,
                               List providers, BaseTask next) {
        // Only the last provider's task gets next; with no providers, next never runs.
        for (int i = 0; i < providers.size(); i++) {
            MainExecutor.post(new ProviderRegisterTask(manager, networkName, ctx, (AdInfoSource) providers.get(i),
                    i == providers.size() - 1 ? next : null));
        }
    }

    /** Copies the network's section of the applied config into info. */
    static void fillNetworkInfo(NetworkManager manager, String networkName, JSONObject info) {
        // With no applied config, or no section for the network, info is left unchanged.
        JSONObject section = manager.settings != null ? manager.settings.optJSONObject(networkName) : null;
        if (section == null) {
            return;
        }
        Iterator<String> keys = section.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            try {
                // A value that JSONObject refuses is skipped, and the rest are still copied.
                info.put(name, section.opt(name));
            } catch (JSONException ignored) {
            }
        }
    }

    static JSONObject buildNetworkJson(NetworkManager manager, AdInfoSource info) {
        JSONObject json = new JSONObject();
        fillNetworkInfo(manager, info.getName(), json);
        return json;
    }

    static Map getNetworkMap(NetworkManager manager) {
        return manager.networkMap;
    }

    static Map getStatusMap(NetworkManager manager) {
        return manager.statusMap;
    }

    static NetworkRegistry getNetworkRegistry(NetworkManager manager) {
        return manager.registry;
    }

    /**
     * A network's session over the bridge: its settings are the network's section of the applied
     * config, under the bridge's key; the function libraries and named objects are SdkCore's.
     */
    static EventDispatcher createDispatcher(NetworkManager manager, Context ctx, String key, BridgeBase bridge) {
        JSONObject section = manager.settings != null ? manager.settings.optJSONObject(bridge.getKey()) : null;
        // A missing section gives the settings an empty object rather than null.
        NetworkSettings settings = new NetworkSettings(section != null ? section : new JSONObject(), key, ctx.getPackageName(),
                bridge.getKey());
        SdkCore core = SdkCore.getInstance();
        return new EventDispatcher(ctx, settings, core.getScriptFunctions(), core.getCustomFunctions(), bridge);
    }

    /**
     * Starts the session: the bridge takes the token and the dispatcher, the runtimes start, the
     * network gets its state (so UnsupportedNetworkCheckTask leaves it be) and its dispatcher (SetNetworkDispatcherTask); then next runs.
     */
    static void startSession(NetworkManager manager, Context ctx, String token, String networkName, AdInfoSource info,
                             EventDispatcher dispatcher, boolean enabled, BridgeBase bridge, BaseTask next) {
        bridge.setSession(token);
        bridge.setDispatcher(dispatcher);
        dispatcher.initialize();
        // Both maps are keyed by the provider's own name, while the status is looked up by
        // networkName.
        manager.networkMap.put(info.getName(), buildNetworkJson(manager, info));
        manager.statusMap.put(info.getName(), manager.registry.getNetworkData(networkName));
        // Posted, so the registry gets the dispatcher on a later main-thread turn, after next has
        // already run.
        MainExecutor.post(new SetNetworkDispatcherTask(manager.registry, networkName, dispatcher, enabled));
        if (next != null) {
            next.run();
        }
    }

    /** Whether the setup is still going. */
    static boolean isReady(NetworkManager manager) {
        // True while the setup runs, from performInit until handleReady.
        return manager.running;
    }

    /** Ready: the setup is over and the init listener hears that the init succeeded, once. */
    static void handleReady(NetworkManager manager) {
        manager.running = false;
        // The reported flag keeps success from being heard twice when several ready checks land.
        if (!manager.reported) {
            manager.reported = true;
            manager.listener.adQualitySdkInitSuccess();
        }
    }

    /** The config came while the setup is still going: look again after the config's delay. */
    static void handleNotReady(NetworkManager manager) {
        // One check is scheduled per call, after the config's delay in milliseconds.
        MainExecutor.schedule(new ReadyCheckTask(manager), ConfigManager.getInstance().getDelay());
    }

    /** The remote config is ready and applied: the ready step checks the setup. */
    static void onConfigReady(NetworkManager manager) {
        MainExecutor.post(new ReadyCheckTask(manager));
    }
}
