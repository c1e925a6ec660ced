/*
 * Resolves a class by name: takes its first argument as a String and returns the bridge's
 * loadClass result, which is null where the class is absent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BridgeClassResolveHandler implements BridgeBase.MemberHandler {

    private BridgeBase bridge;

    BridgeClassResolveHandler(BridgeBase outer) {
        this.bridge     = outer;
    }

    @Override
    public final Object handle(List<Object> params, CallContext ctx) {
        String networkName = (String) params.get(0);
        return BridgeBase.resolveValue(bridge, networkName);
    }
}
