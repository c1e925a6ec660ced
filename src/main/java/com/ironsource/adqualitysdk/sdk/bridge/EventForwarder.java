package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

class EventForwarder implements EventListener {
    private SdkInitCallbacks outer;

    EventForwarder(SdkInitCallbacks sdkInitCallbacks) {
        this.outer = sdkInitCallbacks;
    }

    @Override
    public void onEventReceived(JSONObject jSONObject) throws UnsupportedEncodingException {
        BroadcastSender.sendBroadcast(SdkCore.getContext(this.outer.core), EventKeys.eventData, jSONObject);
    }
}
