/*
 * Defers one CommandHandler.onStop call: the constructor captures the parameters and the view,
 * extra and owner objects, and execute passes them on unchanged and in the same order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class TrackerStopTask extends SafeRunnable {
    private CommandHandler handler;
    private JSONObject params;
    private Object view;
    private Object extra;
    private Object owner;

    TrackerStopTask(CommandHandler handler, JSONObject params, Object view, Object extra, Object owner) {
        this.handler = handler;
        this.params = params;
        this.view = view;
        this.extra = extra;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.handler.onStop(this.params, this.view, this.extra, this.owner);
    }
}
