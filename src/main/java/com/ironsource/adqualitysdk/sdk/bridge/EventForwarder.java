/*
 * Forwards each received JSON event as a broadcast on the core's context, under
 * EventKeys.eventData. An encoding exception from the broadcast propagates to the caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

class EventForwarder implements EventListener {
    private SdkInitCallbacks outer;

    EventForwarder(SdkInitCallbacks callbacks) {
        this.outer = callbacks;
    }

    @Override
    public void onEventReceived(JSONObject event) throws UnsupportedEncodingException {
        BroadcastSender.sendBroadcast(SdkCore.getContext(this.outer.core), EventKeys.eventData, event);
    }
}
