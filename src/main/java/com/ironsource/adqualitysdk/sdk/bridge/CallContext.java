package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** Where a named-member object's call sends the messages it raises (a runtime's ChClosure4). */
public interface CallContext {
    void onMessage(String name, List<Object> args);
}
