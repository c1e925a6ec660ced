/*
 * Adapts the untyped CommandHandler callbacks to overloads typed with View and Activity. Each
 * Object overload casts target to View and context to Activity, then forwards to a typed method
 * whose default body is empty, so subclasses override only the ones they need. The forwarding does
 * not always keep the callback's name: start goes to the typed finish, stop goes to the typed
 * start or the four-argument finish, and finish goes to the typed stop. Pause and resume keep
 * their names.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class ViewEventAdapter implements CommandHandler {

    public void onStart(JSONObject params, View root, Activity activity) {
    }

    /**
     * A target that is not a View, or a context that is not an Activity, throws ClassCastException
     * here; null passes through the cast unchanged.
     */
    @Override
    public void onStart(JSONObject params, Object target, Object context) {
        onFinish(params, (View) target, (Activity) context);
    }

    public void onStop(JSONObject params, View root, Activity activity) {
    }

    public void onStop(JSONObject params, View root, Object event, Activity activity) {
    }

    @Override
    public void onStop(JSONObject params, Object target, Object context) {
        onStart(params, (View) target, (Activity) context);
    }

    /**
     * The event object is handed on as it is, with no cast or check.
     */
    @Override
    public void onStop(JSONObject params, Object target, Object event, Object context) {
        onFinish(params, (View) target, event, (Activity) context);
    }

    public void onPause(JSONObject params, View root, Activity activity) {
    }

    public void onPause(JSONObject params, View root, Object event, Activity activity) {
    }

    @Override
    public void onPause(JSONObject params, Object target, Object context) {
        onPause(params, (View) target, (Activity) context);
    }

    @Override
    public void onPause(JSONObject params, Object target, Object event, Object context) {
        onPause(params, (View) target, event, (Activity) context);
    }

    public void onResume(JSONObject params, View root, Activity activity) {
    }

    @Override
    public void onResume(JSONObject params, Object target, Object context) {
        onResume(params, (View) target, (Activity) context);
    }

    public void onFinish(JSONObject params, View root, Activity activity) {
    }

    public void onFinish(JSONObject params, View root, Object event, Activity activity) {
    }

    /**
     * Example: a subclass that overrides the typed onStop(params, root, activity) receives the
     * calls made through the untyped onFinish, not those made through the untyped onStop.
     */
    @Override
    public void onFinish(JSONObject params, Object target, Object context) {
        onStop(params, (View) target, (Activity) context);
    }

    @Override
    public void onFinish(JSONObject params, Object target, Object event, Object context) {
        onStop(params, (View) target, event, (Activity) context);
    }

}
