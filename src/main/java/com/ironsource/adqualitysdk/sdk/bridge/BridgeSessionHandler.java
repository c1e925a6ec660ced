/*
 * Stores its first argument as the bridge's session, then returns the stored value, read back
 * through the bridge's synchronized getter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BridgeSessionHandler implements BridgeBase.MemberHandler {

    private BridgeBase bridge;

    BridgeSessionHandler(BridgeBase outer) {
        this.bridge     = outer;
    }

    @Override
    public final Object handle(List<Object> params, CallContext ctx) {
        // An argument that is not a String throws ClassCastException; a null argument is stored as
        // is.
        String session = BridgeBase.getArg(params, String.class);
        bridge.setSession(session);
        return BridgeBase.getSession(bridge);
    }

}
