package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class TrackerStopTask extends SafeRunnable {
    private CommandHandler handler;
    private JSONObject json;
    private Object arg0;
    private Object arg1;
    private Object arg2;

    TrackerStopTask(CommandHandler handler, JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        this.handler = handler;
        this.json = jSONObject;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override
    public final void execute() {
        this.handler.onStop(this.json, this.arg0, this.arg1, this.arg2);
    }
}
