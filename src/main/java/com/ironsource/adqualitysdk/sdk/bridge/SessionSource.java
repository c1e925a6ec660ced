package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Hands a session the data that it was stored with. */
interface SessionSource {
    /**
     * Returns the JSON the session was stored with.
     */
    JSONObject getSessionData();
}
