/*
 * Runs a primary handler chain and, if it throws anything, runs a fallback chain with the thrown
 * object bound under a name taken from the token. Both chains get a fresh Request built from the
 * caller's, and the fallback's also carries the catch map. equals and hashCode compare primary,
 * fallback and token, treating null as equal only to null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class TryCatchNode extends BaseHandler {
    private ChainHandler fallback;
    private Token config = null;
    private ChainHandler primary = null;

    public TryCatchNode(ChainHandler primary, ChainHandler fallback, Token token) {
        this.config = token;
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseHandler
    public final Variant evaluate(Request request, ScriptRuntime runtime) {
        // Throwable is caught, so Errors as well as exceptions reach the fallback; anything thrown
        // by the fallback itself is not caught.
        try {
            ChainHandler primaryHandler = this.primary;
            // With no primary the fallback never runs and Variant(null) is returned.
            if (primaryHandler != null) {
                return primaryHandler.evaluate(new Request(request), runtime);
            }
        } catch (Throwable th) {
            // Without a fallback the throwable is dropped and Variant(null) is returned.
            if (this.fallback != null) {
                Map<String, Object> catchValues = new HashMap<>();
                Token token = this.config;
                // With no token the fallback still runs, with an empty map.
                if (token != null) {
                    catchValues.put(Encoder.encode(token.getValue()), th);
                }
                return this.fallback.evaluate(new Request(catchValues, request), runtime);
            }
        }
        return new Variant(null);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TryCatchNode that = (TryCatchNode) other;
        ChainHandler primaryHandler = this.primary;
        if (primaryHandler != null) {
            if (!primaryHandler.equals(that.primary)) {
                return false;
            }
        } else if (that.primary != null) {
            return false;
        }
        ChainHandler fallbackHandler = this.fallback;
        if (fallbackHandler != null) {
            if (!fallbackHandler.equals(that.fallback)) {
                return false;
            }
        } else if (that.fallback != null) {
            return false;
        }
        Token token = this.config;
        return token != null ? token.equals(that.config) : that.config == null;
    }

    @Override // java.lang.Object
    public int hashCode() {
        ChainHandler primaryHandler = this.primary;
        // Standard 31-multiplier mix: primary 1, fallback 2 and token 3 give (1 × 31 + 2) × 31 + 3
        // = 1026.
        int hash = (primaryHandler != null ? primaryHandler.hashCode() : 0) * 31;
        ChainHandler fallbackHandler = this.fallback;
        int hashWithFallback = (hash + (fallbackHandler != null ? fallbackHandler.hashCode() : 0)) * 31;
        Token token = this.config;
        return hashWithFallback + (token != null ? token.hashCode() : 0);
    }
}
