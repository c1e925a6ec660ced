package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/** Hears each event the SDK has built. */
interface EventListener {
    /**
     * Callers must handle UnsupportedEncodingException or pass it on.
     */
    void onEventReceived(JSONObject event) throws UnsupportedEncodingException;
}
