package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/** A network session's settings: its section of the remote config, the app's key and package. */
public final class NetworkSettings {
    /** The section's keys: hidden strings, blanked as the code's own literals are. */
    private static final String APP_ID = "";
    private static final String SDK_KEY = "";
    private static final String CREDENTIALS = "";
    private static final String SERVICES = "";
    private static final String TOKENS = "";

    private final JSONObject section;
    private final String appKey;
    private final String packageName;
    private final String providerName;
    private final CustomFunctions registry = new CustomFunctions();
    private final Map<String, ServiceConfig> serviceConfigs = new HashMap<>();

    /** Reads each service config of the section (ServiceConfig). */
    public NetworkSettings(JSONObject section, String appKey, String packageName, String providerName) {
        this.section = section;
        this.appKey = appKey;
        this.packageName = packageName;
        this.providerName = providerName;
        JSONObject services = section.optJSONObject(SERVICES);
        // With no services object the loop runs over an empty iterator, so the map stays empty and
        // services is never dereferenced.
        Iterator<String> keys = services != null ? services.keys() : new HashMap<String, Object>().keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            // A service whose value is not a JSON object gets a ServiceConfig built from null.
            serviceConfigs.put(key, new ServiceConfig(providerName, key, services.optJSONObject(key)));
        }
    }

    public String getAppId() {
        // An empty string, not null, when the section lacks the key, as optString does.
        return section.optString(APP_ID);
    }

    public String getSdkKey() {
        return section.optString(SDK_KEY);
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProviderName() {
        return providerName;
    }

    /** The credentials of the section, or null where it has none. */
    public AdQualityCredentials getCredentials() {
        JSONObject credentials = section.optJSONObject(CREDENTIALS);
        return credentials != null ? new AdQualityCredentials(credentials) : null;
    }

    /** The service configs by title. */
    public Map<String, ServiceConfig> getServiceConfigs() {
        // The live map, not a copy, so changes made by a caller show in every later call.
        return serviceConfigs;
    }

    /** The named objects that the session's runtimes reach, and the queue that starts them. */
    public CustomFunctions getRegistry() {
        return registry;
    }

    /** The value that the section keeps for a session token, or null. */
    public String resolveToken(String token) {
        JSONObject tokens = section.optJSONObject(TOKENS);
        // Null both when the section has no tokens object and when that object lacks the token.
        return tokens != null ? tokens.optString(token, null) : null;
    }
}
