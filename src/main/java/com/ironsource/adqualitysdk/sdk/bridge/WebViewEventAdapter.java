/*
 * Maps the untyped CommandHandler callbacks onto overloads typed with WebView and Activity, whose
 * default bodies are empty, by casting target to WebView and context to Activity. Each untyped
 * callback lands on a typed one with a different name: start goes to resume, resume goes to start,
 * stop goes to pause or the four-argument start, pause goes to finish, and finish goes to stop or
 * the four-argument resume. Subclasses must therefore override the typed method that this routing
 * reaches, not the one that shares the untyped callback's name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewEventAdapter implements CommandHandler {

    public void onStart(JSONObject params, WebView webView, Activity activity) {
    }

    public void onStart(JSONObject params, WebView webView, Object event, Activity activity) {
    }

    /**
     * Any target that is not a WebView, such as another kind of View, makes this cast throw
     * ClassCastException.
     */
    @Override
    public void onStart(JSONObject params, Object target, Object context) {
        onResume(params, (WebView) target, (Activity) context);
    }

    public void onStop(JSONObject params, WebView webView, Activity activity) {
    }

    @Override
    public void onStop(JSONObject params, Object target, Object context) {
        onPause(params, (WebView) target, (Activity) context);
    }

    @Override
    public void onStop(JSONObject params, Object target, Object event, Object context) {
        onStart(params, (WebView) target, event, (Activity) context);
    }

    public void onPause(JSONObject params, WebView webView, Activity activity) {
    }

    @Override
    public void onPause(JSONObject params, Object target, Object context) {
        onFinish(params, (WebView) target, (Activity) context);
    }

    @Override
    public void onPause(JSONObject params, Object target, Object event, Object context) {
        onFinish(params, (WebView) target, event, (Activity) context);
    }

    public void onResume(JSONObject params, WebView webView, Activity activity) {
    }

    public void onResume(JSONObject params, WebView webView, Object event, Activity activity) {
    }

    @Override
    public void onResume(JSONObject params, Object target, Object context) {
        onStart(params, (WebView) target, (Activity) context);
    }

    public void onFinish(JSONObject params, WebView webView, Activity activity) {
    }

    public void onFinish(JSONObject params, WebView webView, Object event, Activity activity) {
    }

    @Override
    public void onFinish(JSONObject params, Object target, Object context) {
        onStop(params, (WebView) target, (Activity) context);
    }

    /**
     * The event object is passed on without a cast or check.
     */
    @Override
    public void onFinish(JSONObject params, Object target, Object event, Object context) {
        onResume(params, (WebView) target, event, (Activity) context);
    }
}
