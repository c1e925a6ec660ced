package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** Where a named-member object's call sends the messages it raises (a runtime's ScheduledCallContext). */
public interface CallContext {
    /**
     * Called once for each message a call raises, with its name and arguments.
     */
    void onMessage(String name, List<Object> args);
}
