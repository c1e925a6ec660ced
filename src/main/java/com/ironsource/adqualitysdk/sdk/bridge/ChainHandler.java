/*
 * Runs a fixed list of handlers in order against one shared request and returns the result of the
 * first handler whose Variant is keep-alive, dirty or flagged, or else the last handler's result.
 * The handler array is filled once in the constructor and never reassigned, and equals, hashCode
 * and toString all derive from it element by element.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

public final class ChainHandler extends BaseHandler {
    /**
     * Long mask XORed into every char in decode; the cast to char keeps only its low 16 bits.
     */
    private static long cipherKey = -7708520171209361545L;
    private BaseHandler[] handlers;

    public ChainHandler(List<BaseHandler> handlerList) {
        // Sizing the array to the list lets toArray fill this exact array; a null list throws
        // here.
        this.handlers = new BaseHandler[handlerList.size()];
        handlerList.toArray(this.handlers);
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String s, int key) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        // XorState's index and key are shared statics, so the lock keeps concurrent decodes from
        // overwriting each other's position.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] decoded = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                decoded[XorState.index] = (char) (int) (chars[XorState.index] ^ XorState.index * XorState.key ^ cipherKey);
                XorState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseHandler
    public final Variant evaluate(Request request, ScriptRuntime runtime) {
        // Returned unchanged when the chain has no handlers.
        Variant variant = new Variant(null);
        // One Request is built from the caller's and handed to every handler, so all handlers in
        // the chain see the same object.
        Request requestCopy = new Request(request);
        for (BaseHandler handler : this.handlers) {
            variant = handler.evaluate(requestCopy, runtime);
            // Stopping here lets a ReturnNode (keep-alive) or a ContinueNode (flagged) end the
            // chain early.
            if (variant.isKeepAlive() || variant.isDirty() || variant.isFlagged()) {
                break;
            }
        }
        return variant;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ChainHandler chainHandler = (ChainHandler) other;
        // Order matters: the same handlers in a different order are unequal.
        return Arrays.equals(this.handlers, chainHandler.handlers);
    }

    @Override // java.lang.Object
    public int hashCode() {
        if (this.handlers != null) {
            return Arrays.hashCode(this.handlers);
        }
        return 0;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder(decode("", Long.signum(Process.getElapsedCpuTime()) + 10956).intern());
        BaseHandler[] allHandlers = this.handlers;
        int length = allHandlers.length;
        for (int i = 0; i < length; i++) {
            BaseHandler handler = allHandlers[i];
            sb.append(decode("", 47279 - TextUtils.getTrimmedLength("")).intern());
            sb.append(handler.toString());
            sb.append(decode("", 44501 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern());
        }
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        sb.append(decode("", (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 63463).intern());
        return sb.toString();
    }
}
