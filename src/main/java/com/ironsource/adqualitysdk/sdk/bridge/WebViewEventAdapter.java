package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewEventAdapter implements CommandHandler {

    public void onStart(JSONObject params, WebView webView, Activity activity) {
    }

    public void onStart(JSONObject params, WebView webView, Object event, Activity activity) {
    }

    @Override
    public void handleFinish(JSONObject params, Object target, Object context) {
        onResume(params, (WebView) target, (Activity) context);
    }

    public void onStop(JSONObject params, WebView webView, Activity activity) {
    }

    @Override
    public void handleStart(JSONObject params, Object target, Object context) {
        onPause(params, (WebView) target, (Activity) context);
    }

    @Override
    public void handleFinishWithEvent(JSONObject params, Object target, Object event, Object context) {
        onStart(params, (WebView) target, event, (Activity) context);
    }

    public void onPause(JSONObject params, WebView webView, Activity activity) {
    }

    @Override
    public void handlePause(JSONObject params, Object target, Object context) {
        onFinish(params, (WebView) target, (Activity) context);
    }

    @Override
    public void handlePauseWithEvent(JSONObject params, Object target, Object event, Object context) {
        onFinish(params, (WebView) target, event, (Activity) context);
    }

    public void onResume(JSONObject params, WebView webView, Activity activity) {
    }

    public void onResume(JSONObject params, WebView webView, Object event, Activity activity) {
    }

    @Override
    public void handleResume(JSONObject params, Object target, Object context) {
        onStart(params, (WebView) target, (Activity) context);
    }

    public void onFinish(JSONObject params, WebView webView, Activity activity) {
    }

    public void onFinish(JSONObject params, WebView webView, Object event, Activity activity) {
    }

    @Override
    public void handleStop(JSONObject params, Object target, Object context) {
        onStop(params, (WebView) target, (Activity) context);
    }

    @Override
    public void handleStopWithEvent(JSONObject params, Object target, Object event, Object context) {
        onResume(params, (WebView) target, event, (Activity) context);
    }
}
