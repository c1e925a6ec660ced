package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class ReceiverTask extends BaseTask {
    private Context context;
    private CyClosure10 receiver;
    private Intent intent;

    ReceiverTask(CyClosure10 receiver, Context context, Intent intent) {
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void execute() {
        CyClosure10 outer = this.receiver;
        CyClosure10.access$34300(outer, outer.invocable, this.receiver.request, this.receiver.scriptContext, this.receiver.tags, this.context, this.intent);
    }
}
