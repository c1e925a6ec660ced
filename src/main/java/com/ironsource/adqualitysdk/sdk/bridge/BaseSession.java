package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** A session that reads its values from the data of the source it is attached to. */
abstract class BaseSession {
    private SessionSource source;

    final void attach(SessionSource sessionSource) {
        this.source = sessionSource;
    }

    /** The source's data; a session with no source or no stored data reads from an empty object. */
    final JSONObject getData() {
        JSONObject data = source != null ? source.getSessionData() : null;
        // A fresh empty object each time, so anything written to it is lost.
        return data != null ? data : new JSONObject();
    }
}
