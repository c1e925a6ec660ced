package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Hears the events of a tracked view: the params, the view (V), for some events an extra object, and
 * the view's owner (T).
 */
interface CommandHandler<V, T> {
    void onStart(JSONObject params, Object view, Object owner);

    void onStop(JSONObject params, Object view, Object owner);

    /**
     * The overloads with extra are for events that carry one more object; owner always comes last.
     */
    void onStop(JSONObject params, Object view, Object extra, Object owner);

    void onPause(JSONObject params, Object view, Object owner);

    void onPause(JSONObject params, Object view, Object extra, Object owner);

    void onResume(JSONObject params, Object view, Object owner);

    void onFinish(JSONObject params, Object view, Object owner);

    void onFinish(JSONObject params, Object view, Object extra, Object owner);
}
