package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class TryCatchNode extends BaseHandler {
    private ChainHandler fallback;
    private Token config = null;
    private ChainHandler primary = null;

    public TryCatchNode(ChainHandler chainHandler, ChainHandler chainHandler2, Token token) {
        this.config = token;
        this.primary = chainHandler;
        this.fallback = chainHandler2;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseHandler
    public final Variant evaluate(Request request, ScriptRuntime context) {
        try {
            ChainHandler chainHandler = this.primary;
            if (chainHandler != null) {
                return chainHandler.evaluate(new Request(request), context);
            }
        } catch (Throwable th) {
            if (this.fallback != null) {
                Map<String, Object> map = new HashMap<>();
                Token token = this.config;
                if (token != null) {
                    map.put(Encoder.encode(token.getValue()), th);
                }
                return this.fallback.evaluate(new Request(map, request), context);
            }
        }
        return new Variant(null);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TryCatchNode fallbackHandler = (TryCatchNode) obj;
        ChainHandler chainHandler = this.primary;
        if (chainHandler != null) {
            if (!chainHandler.equals(fallbackHandler.primary)) {
                return false;
            }
        } else if (fallbackHandler.primary != null) {
            return false;
        }
        ChainHandler chainHandler2 = this.fallback;
        if (chainHandler2 != null) {
            if (!chainHandler2.equals(fallbackHandler.fallback)) {
                return false;
            }
        } else if (fallbackHandler.fallback != null) {
            return false;
        }
        Token token = this.config;
        return token != null ? token.equals(fallbackHandler.config) : fallbackHandler.config == null;
    }

    @Override // java.lang.Object
    public int hashCode() {
        ChainHandler chainHandler = this.primary;
        int iHashCode = (chainHandler != null ? chainHandler.hashCode() : 0) * 31;
        ChainHandler chainHandler2 = this.fallback;
        int iHashCode2 = (iHashCode + (chainHandler2 != null ? chainHandler2.hashCode() : 0)) * 31;
        Token token = this.config;
        return iHashCode2 + (token != null ? token.hashCode() : 0);
    }
}
