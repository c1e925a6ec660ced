package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class ViewEventAdapter implements CommandHandler {

    public void onStart(JSONObject params, View root, Activity activity) {
    }

    @Override
    public void handleFinish(JSONObject params, Object target, Object context) {
        onFinish(params, (View) target, (Activity) context);
    }

    public void onStop(JSONObject params, View root, Activity activity) {
    }

    public void onStop(JSONObject params, View root, Object event, Activity activity) {
    }

    @Override
    public void handleStart(JSONObject params, Object target, Object context) {
        onStart(params, (View) target, (Activity) context);
    }

    @Override
    public void handleFinishWithEvent(JSONObject params, Object target, Object event, Object context) {
        onFinish(params, (View) target, event, (Activity) context);
    }

    public void onPause(JSONObject params, View root, Activity activity) {
    }

    public void onPause(JSONObject params, View root, Object event, Activity activity) {
    }

    @Override
    public void handlePause(JSONObject params, Object target, Object context) {
        onPause(params, (View) target, (Activity) context);
    }

    @Override
    public void handlePauseWithEvent(JSONObject params, Object target, Object event, Object context) {
        onPause(params, (View) target, event, (Activity) context);
    }

    public void onResume(JSONObject params, View root, Activity activity) {
    }

    @Override
    public void handleResume(JSONObject params, Object target, Object context) {
        onResume(params, (View) target, (Activity) context);
    }

    public void onFinish(JSONObject params, View root, Activity activity) {
    }

    public void onFinish(JSONObject params, View root, Object event, Activity activity) {
    }

    @Override
    public void handleStop(JSONObject params, Object target, Object context) {
        onStop(params, (View) target, (Activity) context);
    }

    @Override
    public void handleStopWithEvent(JSONObject params, Object target, Object event, Object context) {
        onStop(params, (View) target, event, (Activity) context);
    }

}
