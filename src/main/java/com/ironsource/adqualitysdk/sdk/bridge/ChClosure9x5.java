package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ChClosure9x5 extends SafeRunnable {
    private ChClosure9 closure;
    private String eventName;
    private List list;

    ChClosure9x5(ChClosure9 closure, String str, List list2) {
        this.closure = closure;
        this.eventName = str;
        this.list = list2;
    }

    @Override
    public final void execute() {
        ChClosure9.access$34300(this.closure, this.eventName, this.list);
    }
}
