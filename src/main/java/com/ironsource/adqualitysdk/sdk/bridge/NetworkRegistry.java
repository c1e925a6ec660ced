/*
 * Keeps a name-keyed map of NetworkState objects so callers can register a network, look one up,
 * read its data, or ask whether every registered network is inactive.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class NetworkRegistry {
    Map<String, NetworkState> networks = new HashMap<>();

    public NetworkRegistry() {
        new Handler(Looper.getMainLooper());
    }

    public interface NetworkListener extends CommandHandler {
    }

    static NetworkState getNetwork(NetworkRegistry instance, String networkName) {
        Map<String, NetworkState> map = instance.networks;
        return map != null ? map.get(networkName) : null;
    }

    /**
     * Returns true for an empty map. It walks a copied list of the values, so the loop sees a
     * snapshot rather than the live map.
     */
    public final synchronized boolean allInactive() {
        Iterator<NetworkState> it = new ArrayList<>(this.networks.values()).iterator();
        while (it.hasNext()) {
            if (it.next().isActive()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adding a name that is already present replaces its earlier state with a fresh NetworkState.
     */
    final void addNetwork(String networkName) {
        this.networks.put(networkName, new NetworkState(networkName));
    }

    final String getNetworkData(String networkName) {
        Map<String, NetworkState> map = this.networks;
        NetworkState state = map != null ? map.get(networkName) : null;
        // Yields null when the name is unknown or the map is null, and otherwise whatever getData
        // returns.
        return state != null ? state.getData() : null;
    }
}
