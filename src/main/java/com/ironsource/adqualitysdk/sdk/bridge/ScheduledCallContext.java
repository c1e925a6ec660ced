package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ScheduledCallContext implements CallContext {
    final Context2 context;

    ScheduledCallContext(Context2 context2) {
        this.context = context2;
    }

    @Override
    public final void onMessage(String eventName, List<Object> list) {
        Context2.access$34700(this.context, eventName, true, false, list);
        Context2.access$34300(this.context, new DelayedTask() {
            @Override
            public final void run() {
                Context2.access$34700(ScheduledCallContext.this.context, eventName, false, false, list);
            }
        }, false);
        Context2.access$34300(this.context, new DelayedTask() {
            @Override
            public final void run() {
                Context2.access$34700(ScheduledCallContext.this.context, eventName, false, true, list);
            }
        }, true);
    }
}
